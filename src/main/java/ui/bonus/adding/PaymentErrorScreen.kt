/*
 * Shows a modal error dialog for a payment whose status could not be fetched. It contains a title,
 * an explanation, a card icon, a retry button, a close button and a report link. The dialog
 * ignores back presses and outside taps, so it closes only through its own callbacks. Retry hands
 * the given id back to the caller, while close and report call their callbacks with no arguments.
 */
package ui.bonus.adding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.common.topPadding
import app.dialog.DismissableDialog
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.material3.ButtonDefaults
import app.ui3.ClickableCard
import app.ui3.LabeledIcon
import ru.zennetix.R

@Composable
fun PaymentErrorScreen(
    id: String,
    onRepeatRequest: (String) -> Unit,
    onErrorReportRequest: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The dialog's own dismiss handler does nothing and both dismiss flags are off. The caller's
    // onDismissRequest is wired only to the close card below.
    DismissableDialog(
        onDismissRequest = {},
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {

            BasicText(
                text = "Что-то пошло не так",
                modifier = Modifier.topPadding(0),
                style = TextStyles.body,
            )

            BasicText(
                text = "Не удалось получить статус оплаты. Проверьте баланс и повторите операцию.",
                modifier = Modifier.padding(vertical = 10.dp, horizontal = 20.dp),
                style = TextStyles.labelStyle,
            )

            // Centred on its own, though the column aligns its children to the start.
            LabeledIcon(
                icon = R.drawable.frame_credit_card,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp),
            )

            // The primary action uses the accent button colours and passes id to onRepeatRequest,
            // so the caller knows which order to check again.
            ClickableCard(
                modifier = Modifier
                    .padding(start = 20.dp, top = 30.dp, end = 20.dp)
                    .fillMaxWidth(),
                enabled = true,
                colors = ButtonDefaults.buttonColors(AppColors.buttonBackground, AppColors.accent),
                onClick = { onRepeatRequest(id) },
                content = OnlinePaymentButtons.retryButton,
            )

            // No colours are passed here, unlike the retry card, and tapping calls the caller's
            // dismiss callback directly.
            ClickableCard(
                modifier = Modifier
                    .padding(20.dp, 10.dp)
                    .fillMaxWidth(),
                enabled = true,
                onClick = onDismissRequest,
                content = OnlinePaymentButtons.closeButton,
            )

            val textColor = AppColors.accent
            // The report link reuses the label style, recoloured with the accent colour.
            val style = TextStyles.labelStyle.copy(
                color = textColor,
            )
            // Padding before clickableWithAlpha lies outside the tapped region, and the 10.dp
            // after it lies inside, so the touch area extends past the text itself.
            BasicText(
                text = "Сообщить об ошибке",
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickableWithAlpha(true, onErrorReportRequest)
                    .padding(10.dp),
                style = style,
            )
        }
    }
}
