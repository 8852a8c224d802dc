/*
 * Defines the fixed row content for the cancel-booking button: a single label in the shared button
 * text color.
 */
package app.service.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles

val cancelBookingButton: @Composable RowScope.() -> Unit = {
    Text("Отменить запись", color = AppColors.buttonText, style = TextStyles.labelStyle)
}
