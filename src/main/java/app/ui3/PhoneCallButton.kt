/*
 * Shows a phone number as caption text inside a clickable card, with the primary colour as the
 * container when enabled and the secondary colour when disabled. The click handler and enabled
 * flag go straight to ClickableCard.
 */
@file:JvmName("PhoneCallButton")
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

@Composable
fun drawPhoneCallButton(
    modifier: Modifier,
    phone: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    val padding = PaddingValues(
        start = 20.dp,
        top = 15.dp,
        end = 20.dp,
        bottom = 15.dp
    )
    val textStyle = TextStyles.caption

    // Only the container colours are set; every other colour keeps the material3 defaults from
    // buttonColors.
    val colors = ButtonDefaults.buttonColors(
        containerColor = AppColors.primary,
        disabledContainerColor = AppColors.secondary
    )

    ClickableCard(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        colors = colors,
        contentPadding = padding
    ) {
        BasicText(
            text = phone,
            style = textStyle
        )
    }
}
