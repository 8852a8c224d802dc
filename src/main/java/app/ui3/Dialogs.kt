/*
 * Two success dialogs built on DismissableDialog, each a column holding a title, text, an icon and
 * buttons. ConfirmationDialog shows a check image and can add an extra action button above OK.
 * SuccessDialog shows a green OK icon and a single OK button. In both, OK calls the caller's
 * dismiss lambda, so the caller decides when the dialog leaves the screen.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui3.appButtonColors
import app.dialog.DismissableDialog
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

/**
 * The title is always shown. The text and the action button each appear only when their argument
 * is non-null; for example, text = null and onConfirm = null leave just the title, the check image
 * and OK.
 */
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    title: String = "Запись подтверждена",
    text: String? = null,
    onConfirm: (() -> Unit)? = null
) {
    // The dialog itself gets an empty lambda, remembered so the same instance survives
    // recomposition. The caller's onDismissRequest is reached only through the OK button at the
    // bottom.
    DismissableDialog(remember { {} }) {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BasicText(text = title, style = TextStyles.body)
            // The text is aligned to Start, overriding the column's centering, and sits 20 dp
            // below the title.
            text?.let {
                BasicText(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(top = 20.dp),
                    style = TextStyles.labelStyle
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 20.dp)
            )
            // The action button uses the secondary/primary color pair to stand apart from OK and
            // sits 10 dp above it. It calls onConfirm only and does not call onDismissRequest.
            onConfirm?.let {
                AppButton(
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .fillMaxWidth(),
                    content = ButtonLabelComposables.buttonLabel,
                    onClick = it,
                    enabled = true,
                    colors = appButtonColors(AppColors.secondary, AppColors.primary),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
                )
            }
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                content = ButtonLambdas.okBoldButtonContent,
                onClick = onDismissRequest,
                enabled = true,
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
            )
        }
    }
}

/**
 * Unlike ConfirmationDialog, the same onDismissRequest goes both to DismissableDialog and to the
 * OK button, and the title and text have defaults.
 */
@Composable
fun SuccessDialog(
    title: String = "Успешный перевод",
    text: String = "Отправили бонусы, всё в порядке",
    onDismissRequest: () -> Unit
) {
    DismissableDialog(onDismissRequest) {
        Column(modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth()) {
            BasicText(text = title, style = TextStyles.body)
            BasicText(
                text = text,
                modifier = Modifier.padding(vertical = 10.dp),
                style = TextStyles.labelStyle
            )
            LabeledIcon(
                icon = R.drawable.ic_ok_green,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                content = ButtonLambdas.okButtonContent,
                onClick = onDismissRequest,
                enabled = true
            )
        }
    }
}

/** A booking sent: [text] as the title, the button that puts the visit into the calendar, and OK (ConfirmationDialog). */
@Composable
fun SuccessDialog(onDismiss: () -> Unit, text: String, onAddReminder: (() -> Unit)? = null) =
    ConfirmationDialog(onDismiss, text, onConfirm = onAddReminder)
