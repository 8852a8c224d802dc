/*
 * Shows a modal warning that the entered VIN is already in another user's account. It has a title,
 * two explanatory texts, a centered cross image and two full-width buttons. The primary button is
 * labelled by DialogButtonSingletons.primaryButtonLambda and reports the user's ownership claim
 * through onConfirmationClick. The secondary button is labelled by secondaryButtonLambda, drawn
 * with secondaryContainer and accent colors, and calls onDismissRequest. Dismissing the dialog
 * itself also calls onDismissRequest, so the caller handles closing in one place.
 */
package app.ui.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.common.topPadding
import app.dialog.DismissableDialog
import app.style.AppColors
import app.style.TextStyles
import app.ui3.appButtonColors
import app.ui3.AppButton

/**
 * Keeps no state of its own. Whether it appears depends only on the caller composing it, and both
 * callbacks are passed through unchanged.
 */
@Composable
fun confirmDialog(
    onDismissRequest: () -> Unit,
    onConfirmationClick: () -> Unit,
) {
    // onDismissRequest goes both to the dialog and to the secondary button, so tapping outside and
    // pressing the close button run the same caller code. The last button's 20 dp bottom padding
    // keeps it off the dialog's lower edge.
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = "Дубликат автомобиля",
                        modifier = Modifier.topPadding(5.dp),
                        style = TextStyles.body
                    )
                    Text(
                        text = "Указанный вами VIN уже добавлен в кабинет другого пользователя.",
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                        style = TextStyles.labelStyle
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_cross),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 20.dp, vertical = 5.dp),
                    )
                    Text(
                        text = "Сначала надо отправить в архив автомобиль у текущего владельца, а затем его можно будет добавить в вашем личном кабинете.",
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                        style = TextStyles.labelStyle
                    )
                    AppButton(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 5.dp)
                            .fillMaxWidth(),
                        enabled = true,
                        content = DialogButtonSingletons.primaryButtonLambda,
                        onClick = onConfirmationClick
                    )
                    AppButton(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 20.dp)
                            .fillMaxWidth(),
                        enabled = true,
                        colors = appButtonColors(AppColors.secondaryContainer, AppColors.accent),
                        content = DialogButtonSingletons.secondaryButtonLambda,
                        onClick = onDismissRequest
                    )
                }
            )
        }
    )
}
