/*
 * Defines the content of the cancel button, the localized "Отмена" label in the small style and
 * button text colour.
 */
package app.editemail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText

val cancelButton: @Composable (RowScope.() -> Unit) = {
    BasicText(
        "Отмена",
        style = TextStyles.createSmallStyle(AppColors.buttonText)
    )
}
