package common

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/** app.effects.LaunchedActionEffect under the name and parameter names the service steps use. */
@Composable
fun <T> BaseEventHandler(baseViewModel: ViewModel, baseEvent: T?, onNextNavigate: (T) -> Unit) =
    app.effects.LaunchedActionEffect(baseViewModel, baseEvent, onNextNavigate)
