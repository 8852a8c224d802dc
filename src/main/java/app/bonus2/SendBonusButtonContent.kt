/*
 * Draws the label of a send-bonus button from a SendBonusNotAllowedModel. The title is centered in
 * a full-width box, and a forward-arrow icon sits at one edge. The model's buttonArrowRight flag
 * sets both the arrow's side and its rotation.
 */
package app.bonus2

import ru.zennetix.R
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.sp
import app.ui3.LabeledIcon
import app.style.TextStyles

class SendBonusButtonContent(val model: SendBonusNotAllowedModel) {
    @Composable
    operator fun RowScope.invoke() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The flag is read once and drives both alignment and rotation, so the arrow's side
            // and direction always match.
            val isNext = model.buttonArrowRight
            // White color and 18sp override the shared label style; the title stays centered
            // whichever edge the arrow takes.
            BasicText(
                text = model.buttonTitle,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyles.labelStyle.copy(color = Color.White, fontSize = 18.sp),
            )
            // The arrow sits on the right and points forward, or on the left turned around
            val align = if (isNext == true) Alignment.CenterEnd else Alignment.CenterStart
            LabeledIcon(
                icon = R.drawable.icon_arrow_forward,
                modifier = Modifier.align(align).rotate(if (isNext == true) 0f else 180f),
            )
        }
    }
}
