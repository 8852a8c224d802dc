/*
 * Draws each string in state.tips as a bordered chip that wraps onto new lines as the row fills. A
 * tap reports the tip's index, not its text.
 */
package compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.common.clickableWithRipple as rippleClickable
import compose.roundedShape as tipShape
import app.style.AppColors
import app.style.TextStyles

@Composable
internal fun FlowRowScope.FlowRowContent(
    state: ServiceCommentUIState,
    focusManager: FocusManager,
    onItemClick: (Int) -> Unit
) {

    state.tips.forEachIndexed { index, item ->
        BasicText(
            text = item,
            modifier = Modifier
                .padding(5.dp)
                .clip(tipShape)
                .rippleClickable(color = AppColors.textSecondary) {
                    // Focus is cleared before the callback, so any focused field loses focus when
                    // a tip is chosen.
                    focusManager.clearFocus()
                    onItemClick.invoke(index)
                }
                .border(1.dp, AppColors.textSecondary, tipShape)
                .padding(horizontal = 15.dp, vertical = 7.5.dp),
            style = TextStyles.labelStyle.copy(color = AppColors.textSecondary)
        )
    }

}
