/*
 * Two composables for the profile settings screen: a delete-account confirmation dialog, and a row
 * of icon, value text and a trailing button that the caller supplies. The dialog keeps no state
 * and stays visible for as long as the caller keeps composing it.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dialog.DismissableDialog
import app.style.TextStyles
import app.ui.buttons.TextButton

/** The account deletion's confirmation: «Удалить» deletes, «Отмена», back or a tap outside closes it. */
@Composable
fun showCreateDialog(onDismissRequest: () -> Unit, onDeleteProfileClick: () -> Unit) {
    DismissableDialog(onDismissRequest = onDismissRequest, dismissOnBackPress = true, dismissOnClickOutside = true) {
        Column(Modifier.padding(20.dp)) {
            BasicText("Удалить аккаунт?", style = TextStyles.body)
            BasicText(
                "Данные профиля будут удалены, для входа понадобится новая регистрация",
                Modifier.padding(top = 10.dp, bottom = 20.dp),
                style = TextStyles.labelStyle,
            )
            // This button does not close the dialog itself; the caller must stop showing it after
            // deleting.
            TextButton(isPrimary = true, onClick = onDeleteProfileClick, text = "Удалить", isLoading = false)
            // Cancel shares onDismissRequest with back and outside taps, so all three close the
            // dialog the same way.
            TextButton(isPrimary = false, onClick = onDismissRequest, text = "Отмена", isLoading = false)
        }
    }
}

/** A settings line: [icon], the value [p1] and the trailing [button]. */
@Composable
fun ProfileSettingsRow(modifier: Modifier, icon: Int, p1: String, button: @Composable RowScope.() -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), contentDescription = null)
        // weight(1f) gives the text all the width left after the icon and button, which pushes the
        // button to the row's end.
        BasicText(p1, Modifier.padding(start = 10.dp).weight(1f), style = TextStyles.labelStyle)
        button()
    }
}
