/*
 * Renders an optional icon followed by a text label in a vertically centered row, and only the
 * label is clickable. One interaction source carries the label's press state to both children.
 * While the text is held, the icon swaps to its pressed variant and the text dims, both at the
 * same moment.
 */
@file:JvmName("CountBadgeButtonKt")
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles as AppTypography

@Composable
@JvmName("CountBadgeButton")
fun CountBadgeButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    icon: Int = 0,
    pressedIcon: Int = icon,
    contentColor: Color = AppColors.primaryText,
    fontSize: TextUnit = 14.sp,

    onClick: () -> Unit
){
    // Remembered so the same source survives recomposition. The label's clickable emits presses
    // into it, and isPressed reads them back as state that triggers recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    Row (
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon id of 0 or less skips the icon together with its 7dp end padding, so the text
        // then starts at the row's edge.
        if (icon > 0)
            LabeledIcon(
                icon = if (isPressed) pressedIcon else icon,
                modifier = Modifier
                    .padding(end = 7.dp)
                    .size(20.dp),
            )

        // With indication set to null, the only press feedback is the color change: a fully opaque
        // contentColor is drawn at alpha 0.5 while held. When enabled is false the label takes no
        // clicks.
        BasicText(
            text = text,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
            style = AppTypography.body.copy(
                color = if (isPressed) contentColor.copy(alpha = 0.5f) else contentColor,
                fontSize = fontSize
            )
        )
    }
}
