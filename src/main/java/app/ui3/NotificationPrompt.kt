/*
 * Lays out a warning block in a column whose size and position come from the caller's modifier: a
 * title, a row with a warning icon and the message, then one or two full-width buttons. The bottom
 * button always shows dismissText and calls onNotificationSettingsRequest. The button above it
 * appears only when onDismiss is given.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui3.appButtonColors
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

@Composable
fun NotificationPrompt(
    title: String,
    text: String,
    onNotificationSettingsRequest: () -> Unit,
    modifier: Modifier,
    elevation: Float = 10f,
    dismissText: String = "Перейти в настройки",
    onDismiss: (() -> Unit)? = null
) {
    Column(modifier = modifier) {
        BasicText(text = title, style = TextStyles.body)
        // elevation is read as dp and sets both this gap and the spacer below, so the default 10f
        // gives 10 dp above and 10 dp below the message row.
        Row(modifier = Modifier.padding(top = elevation.dp)) {
            LabeledIcon(icon = R.drawable.ic_warning)
            BasicText(
                text = text,
                modifier = Modifier.padding(start = 10.dp),
                style = TextStyles.labelStyle
            )
        }
        Spacer(modifier = Modifier.height(elevation.dp))
        // This button is shown only for a non-null onDismiss, and AppColors.primary is passed for
        // both color arguments.
        onDismiss?.let {
            AppButton(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth(),
                content = ButtonLabelComposables.buttonLabel,
                onClick = onDismiss,
                enabled = true,
                colors = appButtonColors(AppColors.primary, AppColors.primary)
            )
        }
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            content = text@{
                // dismissText is drawn in labelStyle with the color overridden to white.
                BasicText(
                    text = dismissText,
                    style = TextStyles.labelStyle.copy(color = Color.White)
                )
            },
            onClick = onNotificationSettingsRequest,
            enabled = true
        )

    }
}
