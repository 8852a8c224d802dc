/*
 * Shows a contact-details dialog with a heading, the login phone number and the receipt email,
 * each in a settings row, and a confirm button. The caller passes in the values and callbacks, and
 * the dialog keeps no state of its own. The phone and email shown change only when the caller
 * recomposes with new ones. Back press, a tap outside, the close action and the confirm button all
 * call onDismissRequest, while only the email row's edit image calls onEditEmailClick.
 */
package app.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.DismissableDialog
import app.style.AppColors
import app.style.TextStyles
import app.ui.ProfileSettingsRow
import app.ui.buttons.TextButton
import app.common.clickableWithAlpha
import ru.zennetix.R

object ContactEditScreen{

    /**
     * Opening an email editor is left to the caller, and tapping the edit image does not close
     * this dialog by itself.
     */
    @Composable
    fun EditContactScreen(
        phone:String,
        email:String,
        onEditEmailClick:()->Unit,
        onDismissRequest: () -> Unit,
    ){
        // The same callback goes to both onDismissRequest and onClose, so the close action and
        // outside or back dismissal behave the same.
        DismissableDialog(
            onDismissRequest = onDismissRequest,
            onClose = onDismissRequest,
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ) {
            // Children stack from the top-start in the order they are declared, inside 20dp of
            // padding.
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                BasicText("Контакты", style = TextStyles.body)
                BasicText(
                    text = "Редактирование контактных данных",
                    style = TextStyles.labelStyle,
                    modifier = Modifier.padding(top = 20.dp)
                )
                // The style copies labelStyle and changes only the colour and the 14sp size, so
                // every other text attribute stays the same as the label above.
                BasicText(
                    text = "Используются для входа",
                    style = TextStyles.labelStyle.copy(
                        color = AppColors.textSecondary,
                        fontSize = 14.sp
                    ),
                    modifier = Modifier.padding(top = 20.dp)
                )
                // The trailing slot gets the shared ProfileSettingsIcons.icon, which has no click
                // handler, so the phone cannot be edited from this dialog.
                ProfileSettingsRow(
                    modifier = Modifier.padding(top = 10.dp),
                    icon = R.drawable.call_green,
                    p1 = phone,
                    button = ProfileSettingsIcons.icon
                )
                BasicText(
                    text = "Электронная почта для чеков",
                    style = TextStyles.labelStyle.copy(
                        color = AppColors.textSecondary,
                        fontSize = 14.sp
                    ),
                    modifier = Modifier.padding(top = 20.dp)
                )
                // The 20dp bottom padding separates this last row from the button, and its
                // trailing image is 22dp, sits 10dp from the row content, and is tied to
                // onEditEmailClick through clickableWithAlpha.
                ProfileSettingsRow(
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                    icon = R.drawable.mail,
                    p1 = email,
                    button = {
                        Image(
                            painter = painterResource(R.drawable.edit_contact),
                            contentDescription = "Редактировать почту",
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(22.dp)
                                .clickableWithAlpha(true, onEditEmailClick)
                        )
                    }
                )
                // The button is always enabled and never shows loading, and it closes the dialog
                // just as a back press does.
                TextButton(
                    enabled = true,
                    onClick = onDismissRequest,
                    label = "Понятно",
                    fontSize = 16.sp,
                    isLoading = false,
                    verticalPadding = 10.dp
                )
            }
        }
    }

}
