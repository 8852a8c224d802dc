/*
 * Shows a dialog asking the user to fill in basic personal data before the e-mail and address,
 * with one primary button. A back press or a tap outside the dialog goes to onDismissRequest. The
 * button calls only onCreateUserRequest, so the caller decides whether that tap also closes the
 * dialog.
 */
package app.profile.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.TextButton
import app.dialog.DismissableDialog
import app.style.TextStyles.Companion.body
import app.style.TextStyles.Companion.labelStyle

@Composable
fun showIncompleteProfileDialog(onDismissRequest: () -> Unit, onCreateUserRequest: () -> Unit) {
    DismissableDialog(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        onDismissRequest = onDismissRequest,
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            BasicText("Сначала заполните личные данные", style = body)
            BasicText(
                text = "Для заполнения e-mail и адреса сначала надо заполнить основные данные",
                style = labelStyle,
                modifier = Modifier.padding(top = 10.dp, bottom = 20.dp)
            )
            TextButton(isPrimary = true, onClick = onCreateUserRequest, text = "Хорошо", isLoading = false)
        }
    }
}
