package app.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.style.AppColors

/** While [loading], a spinner over the screen that back and taps outside don't close. */
@Composable
fun IndicatorCircular(loading: Boolean, onDismissRequest: () -> Unit) {
    if (loading) {
        Dialog(onDismissRequest, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
            Box { CircularProgressIndicator(color = AppColors.accent) }
        }
    }
}
