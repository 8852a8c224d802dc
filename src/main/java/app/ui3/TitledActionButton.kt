/*
 * Draws a text label styled as a small rounded button whose colors follow enabled, with its font
 * size scaled from 14.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.util.scaledSp
import app.style.AppColors
import app.style.TextStyles as AppTypography
import androidx.compose.ui.graphics.Color

@Composable
internal fun ActionButton(
    modifier: Modifier,
    title: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val color = if (enabled) Color.White else AppColors.outline
    val bckgrColor = if (enabled) AppColors.accent else AppColors.muted

    // Modifier order matters here: clickable comes first so the tap area covers the background and
    // padding, the background is drawn before the padding so the 15 by 6 dp inset sits inside the
    // rounded fill, and indication is null so taps show no ripple; the remembered interaction
    // source is kept across recompositions.
    Text(
        text = title,
        color = color,
        style = AppTypography.body.copy(
            fontSize = scaledSp(14)
        ),
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .background(bckgrColor, RoundedCornerShape(5.dp))
            .padding(
                horizontal = 15.dp,
                vertical = 6.dp
            )
    )
}
