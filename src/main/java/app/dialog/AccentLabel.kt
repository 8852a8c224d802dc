/*
 * Shows a dialog button's text in the small text style, colored with AppColors.buttonContent;
 * ConfirmDialog uses it for the negative button.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles

@Composable
internal fun RowScope.AccentLabel(text: String) {
    Text(
        text = text,
        style = TextStyles.createSmallStyle(
            color = AppColors.buttonContent
        )
    )
}
