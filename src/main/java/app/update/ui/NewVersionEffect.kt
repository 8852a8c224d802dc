package app.update.ui

import android.content.Context
import app.common.IntentUtils.openUrlSafely

/**
 * Every non-null event is reported to the view model as handled only after its action has run.
 */
internal suspend fun NewVersionEffect(
    effect: NewVersionUiState.NewVersionEvent?,
    navigateNext: () -> Unit,
    context: Context,
    viewModel: VersionViewModel
) {
    when (effect) {
        NewVersionUiState.NewVersionEvent.NavigateNext -> navigateNext()
        is NewVersionUiState.NewVersionEvent.OpenMarketPage -> openUrlSafely(
            context,
            url = effect.link
        )

        null -> {
            // No event: nothing to handle, so it is not marked as handled either
            return
        }
    }
    viewModel.onEventHandled()
}
