package app.contact2

import kotlinx.coroutines.flow.update
import app.common.RequestResult
import app.model.Manager

/**
 * Handles favorite button clicks for a manager item.
 *
 * @property item The manager item to handle operations for
 * @property viewModel The view model instance that owns this handler
 */
class FavoriteClickHandler(
    private val item: Manager,
    private val viewModel: ManagerItemViewModel
) {
    suspend fun onFavoriteClick() {
        // The retried block reads item.isFavorite on every attempt, so a retry repeats the same
        // add or remove instead of toggling back.
        val result = viewModel.executeWithRetry(3) {
            if (item.isFavorite) {
                viewModel.messenger.removeFromFavorites(item.id)
            } else {
                viewModel.messenger.addToFavorites(item.id)
            }
        }

        // On error, isFavorite reverts to the value from before the click. On success, item is
        // stale, so the state is reloaded.
        when (result) {
            is RequestResult.ErrorResult -> {
                viewModel.stateFlow.update { state ->
                    state.copy(
                        data = state.data?.copy(
                            ratingRowModel = state.data.ratingRowModel.copy(
                                favorite = item.isFavorite,
                            )
                        ),
                        loading = false,
                        dialog = ManagerItemUIState.Dialog.Message(result.text)
                    )
                }
            }

            is RequestResult.EmptyResult -> {}
            is RequestResult.SuccessResult -> viewModel.load(true)
        }
    }

}
