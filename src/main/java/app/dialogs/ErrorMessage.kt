package app.dialogs

import androidx.compose.runtime.Composable

/** app.dialog.showErrorMessage under the parameter names the service date step uses. */
@Composable
fun showErrorMessage(errorText: String, onClose: () -> Unit) = app.dialog.showErrorMessage(errorText, onDismissRequest = onClose)
