package app.offer

import androidx.compose.runtime.Composable
import app.article.ArticleOfferUIState.UiEvent
import app.article.ArticleOfferViewModel
import app.effects.LaunchedActionEffect

/** The offer dialog's one-shot events: a dismiss closes the dialog through [onDismiss]. */
@Composable
fun ArticleOfferBody(viewModel: ArticleOfferViewModel, event: UiEvent?, onDismiss: () -> Unit) {
    LaunchedActionEffect(viewModel, event) {
        when (it) {
            UiEvent.DismissEvent -> onDismiss()
        }
        viewModel.refresh()
    }
}
