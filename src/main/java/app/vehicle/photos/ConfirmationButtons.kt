/*
 * Supplies the content of two buttons as composable RowScope lambdas. One is a plain text label
 * for cancelling. The other, for sending, is a white label centred over the full width with a
 * forward arrow pinned to the end.
 */
package app.vehicle.photos

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

object ConfirmationButtons {
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
            style = TextStyles.labelStyle.copy(
                color = AppColors.textPrimary
            )
        )
    }
    val sendButton: @Composable RowScope.() -> Unit = {
        Box(Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "Отправить",
                style = TextStyles.labelStyle.copy(
                    color = Color.White
                )
            )
            // A null content description marks the arrow as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(R.drawable.arrow_forward),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}
