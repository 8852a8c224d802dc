/*
 * A progress spinner in a dialog window that the user cannot close: the dismiss callback does
 * nothing and both dismiss flags are off, so it stays until the caller stops composing it.
 */
package app.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.style.AppColors

/** A spinner over the screen while a request runs; it cannot be dismissed. */
@Composable
fun LoadingDialog() = Dialog({}, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
    // Fixed 80dp box with the accent-coloured spinner centred in it.
    Box(Modifier.size(80.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.accent) }
}
