/*
 * Draws a tooltip-style label: white text in a rounded bubble, with an arrow image pointing toward
 * the element it describes. The position drives four matching when blocks. They set which edge of
 * the box the content aligns to, which side of the bubble gets 11dp of room, the arrow's rotation
 * and the sign of its shift along that edge. The four tables must change together.
 */
@file:JvmName("DirectionalLabelKt")
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles as AppTypography
import app.util.scaledSp
import androidx.compose.ui.graphics.Color
import ru.zennetix.R

@Composable
fun DirectionalLabel(
    text: String,
    modifier: Modifier,
    position: LabelPosition = LabelPosition.RIGHT,
    offset: Float = 0f // смещение стрелки вдоль края метки (в dp)
) {
    // The content hugs the edge facing the target. A label placed RIGHT of its target aligns to
    // the start, so the unpadded arrow sits on that side.
    val alignment = when (position) {
        LabelPosition.RIGHT -> Alignment.CenterStart
        LabelPosition.LEFT -> Alignment.CenterEnd
        LabelPosition.BOTTOM -> Alignment.TopCenter
        LabelPosition.TOP -> Alignment.BottomCenter
    }
    Box(
        modifier = modifier,
        contentAlignment = alignment
    ) {
        // отступ оставляет место под стрелку
        val textModifier = when (position) {
            LabelPosition.RIGHT -> Modifier.padding(start = 11.dp)
            LabelPosition.LEFT -> Modifier.padding(end = 11.dp)
            LabelPosition.BOTTOM -> Modifier.padding(top = 11.dp)
            LabelPosition.TOP -> Modifier.padding(bottom = 11.dp)
        }
        // The background comes after the position padding, so the 11dp gap stays uncolored for the
        // arrow. The 10dp and 5dp padding that follows is the bubble's own inner margin.
        Text(
            text = text,
            modifier = textModifier
                .background(AppColors.tooltipBackground, RoundedCornerShape(5.dp))
                .padding(horizontal = 10.dp, vertical = 5.dp),
            color = Color.White,
            fontSize = scaledSp(16),
            lineHeight = scaledSp(19),
            style = AppTypography.body
        )
        // стрелка повёрнута в сторону элемента, к которому относится метка
        val rotation = when (position) {
            LabelPosition.RIGHT -> 180f
            LabelPosition.LEFT -> 0f
            LabelPosition.BOTTOM -> -90f
            LabelPosition.TOP -> 90f
        }
        // The offset is applied inside the rotated layer, so each sign here cancels the rotation.
        // A positive offset moves the arrow down for LEFT and RIGHT labels and right for TOP and
        // BOTTOM labels. For example, TOP with offset 4 gives y = -4dp, which a 90° turn turns
        // into 4dp to the right.
        val arrowOffset = when (position) {
            LabelPosition.RIGHT -> -offset
            LabelPosition.LEFT, LabelPosition.BOTTOM -> offset
            LabelPosition.TOP -> -offset
        }
        Image(
            painter = painterResource(R.drawable.ic_status_approved),
            contentDescription = null,
            modifier = Modifier
                .rotate(rotation)
                .offset(0.dp, arrowOffset.dp)
        )
    }
}
