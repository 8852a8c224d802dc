/*
 * Provides a clickable box whose trailing icon turns half a circle while a boolean state is true,
 * and a collapsible section built on top of it. ExpandableSection hands its expanded state to
 * RotatingIconButton as the rotation flag and flips that state on click. The same MutableState
 * therefore drives both the icon angle and whether the content is shown. Callers own that state
 * and can change it from outside as well.
 */
@file:JvmName("RotatingIconButtonKt")
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import ru.zennetix.R

@Composable
fun RotatingIconButton(
    modifier: Modifier = Modifier,
    rotated: MutableState<Boolean>,
    onClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
){
    // A target of -180f gives a half turn, and animateFloatAsState eases from the current angle
    // toward each new target instead of jumping to it.
    val targetRotation = if (rotated.value) -180f else 0f

    val rotation by animateFloatAsState(
        targetValue = targetRotation,
        label = "rotation"
    )

    // The whole box takes the click, header included. The content is emitted before the Image, so
    // the icon is drawn on top at the end edge.
    Box(
        modifier = modifier.clickableWithAlpha(true, onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        // end padding keeps the content clear of the icon on the right
        content(PaddingValues(end = 20.dp))

        Image(
            painter = painterResource(R.drawable.reserve_details),
            contentDescription = null,
            modifier = Modifier
                .rotate(rotation)
                .align(Alignment.CenterEnd)
        )
    }
}

@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    expanded: MutableState<Boolean>,
    padding: PaddingValues = PaddingValues(20.dp),
    content: @Composable () -> Unit
){
    Column(
        modifier = modifier.padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RotatingIconButton(
            rotated = expanded,
            onClick = {
                expanded.value = !expanded.value
            },
            content = {
                header()
            }
        )

        AnimatedVisibility(expanded.value) {
            content()
        }
    }
}
