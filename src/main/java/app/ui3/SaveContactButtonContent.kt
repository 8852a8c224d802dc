/*
 * Provides the caption for a save-to-phone-contacts row: label-style text recoloured to the
 * secondary text colour, while layout and clicks belong to the hosting row.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles

object SaveContactButtonContent{

    val content: @Composable RowScope.() -> Unit ={
        BasicText(
            "Сохранить контакт в телефон",
            style = TextStyles.labelStyle.copy(color = AppColors.textSecondary)
        )
    }

}
