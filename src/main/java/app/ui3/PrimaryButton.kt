/*
 * Gives screens one filled button style over AppButton. The container colour defaults to the
 * primary-button colour and switches to the disabled colour when enabled is false.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/** The filled main action of a screen: the text in white on background, or the given content. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String? = null,
    background: Color = AppColors.primaryButton,
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
    content: @Composable RowScope.() -> Unit = { BasicText(text.orEmpty(), style = TextStyles.createSmallStyle(Color.White)) },
) {
    // The default content reads text.orEmpty(), so a null text shows an empty label. Passing
    // content replaces that label, and text is then ignored.
    AppButton(
        modifier = modifier,
        onClick = onClick,
        contentPadding = contentPadding,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = background, disabledContainerColor = AppColors.disabledButton),
        content = content,
    )
}
