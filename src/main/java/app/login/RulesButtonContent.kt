/*
 * Draws the rules button's fixed label at 18 sp in the label style, white while the phone state is
 * loading and AppColors.Teal otherwise.
 */
package app.login

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText

@Composable
fun RulesButtonContent(state: PhoneUIState) {
    BasicText(
        "Посмотреть все правила",
        style = TextStyles.labelStyle.copy(
            color = if (state.loading) Color.White else AppColors.Teal,
            fontSize = 18.sp
        )
    )
}
