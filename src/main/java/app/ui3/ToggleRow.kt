/*
 * Draws an optional label next to an on/off switch: a 50 by 30 dp rounded track whose colour and
 * white thumb position animate between the off and on states. A local checked state mirrors the
 * value parameter, flips on each tap, plays the key click sound and reports the new state through
 * onValueChanged.
 */
@file:JvmName("ToggleRow")
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.common.dpToPx
import app.style.AppColors
import app.style.TextStyles

@Composable
fun drawToggleRow(
    modifier: Modifier,
    label: String?,
    enabled: Boolean = true,
    value: Boolean,
    onValueChanged: (Boolean) -> Unit,
) {
    // checked is seeded from value once. The check below then copies value in on any recomposition
    // where the two differ, so the caller's value always takes over from a local toggle.
    var checked by remember { mutableStateOf(value) }
    // Follow external changes of the value
    if (checked != value) {
        checked = value
    }
    // The thumb slides 20.dp, converted to pixels by dpToPx and truncated to Int. With 2.dp start
    // padding and a 26.dp thumb, it ends at 48.dp inside the 50.dp track, leaving 2.dp free on
    // each side.
    val offsetAnimation = animateIntOffsetAsState(
        targetValue = IntOffset(dpToPx(if (checked) 20.dp else 0.dp).toInt(), 0),
        label = "offsetAnimation"
    )
    val colorAnimation = animateColorAsState(
        targetValue = if (checked) AppColors.toggleOn else AppColors.toggleOff,
        label = "colorAnimation"
    )
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When label is null the text is left out, and the row holds only the switch.
        if (label != null) {
            BasicText(
                text = label,
                modifier = Modifier.padding(end = 10.dp).weight(1f),
                style = TextStyles.body
            )
        }
        // indication = null means taps show no ripple. Setting enabled to false blocks toggling
        // but leaves the colours unchanged.
        Box(
            modifier = Modifier
                .size(50.dp, 30.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled
                ) {
                    // The state is flipped before the callback runs, so onValueChanged receives
                    // the new state.
                    checked = !checked
                    playKeyClickSound(context)
                    onValueChanged(checked)
                }
                .background(colorAnimation.value, RoundedCornerShape(15.dp))
        ) {
            Box(
                modifier = Modifier
                    .offset { offsetAnimation.value }
                    .padding(start = 2.dp)
                    .size(26.dp)
                    .align(Alignment.CenterStart)
                    .background(Color.White, RoundedCornerShape(13.dp))
            )
        }
    }
}
