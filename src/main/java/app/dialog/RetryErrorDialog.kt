package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The repeatable error dialog under the name and parameters the news list calls (see showRepeatErrorDialog). */
@Composable
fun ErrorDialog(onRetry: () -> Unit, onCallClick: () -> Unit, modifier: Modifier = Modifier) =
    showRepeatErrorDialog(onRepeatRequest = onRetry, onCallPhoneRequest = onCallClick, modifier = modifier)
