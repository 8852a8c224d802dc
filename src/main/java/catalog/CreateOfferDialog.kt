package catalog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Asks before a request for an offer is sent; [onCreated] sends it. */
@Composable
fun CreateOfferDialog(model: CreateOfferDialogModel, onDismissRequest: () -> Unit, onCreated: () -> Unit) = AlertDialog(
    onDismissRequest = onDismissRequest,
    title = model.title?.let { { Text(it) } },
    text = model.text?.let { { Text(it) } },
    confirmButton = { TextButton(onClick = onCreated) { Text(model.approve) } },
    dismissButton = { TextButton(onClick = onDismissRequest) { Text(model.cancel) } },
)

/** A message from a failed request. */
@Composable
fun CatalogMessageDialog(text: String, onDismissRequest: () -> Unit) = AlertDialog(
    onDismissRequest = onDismissRequest,
    text = { Text(text) },
    confirmButton = { TextButton(onClick = onDismissRequest) { Text("Закрыть") } },
)

/** A load that failed: try again or close (closing a screen's first load goes back). */
@Composable
fun CatalogErrorDialog(onRetry: () -> Unit, onDismissRequest: () -> Unit) = AlertDialog(
    onDismissRequest = onDismissRequest,
    title = { Text("Ошибка") },
    text = { Text("Не удалось загрузить данные.") },
    confirmButton = { TextButton(onClick = onRetry) { Text("Повторить") } },
    dismissButton = { TextButton(onClick = onDismissRequest) { Text("Закрыть") } },
)
