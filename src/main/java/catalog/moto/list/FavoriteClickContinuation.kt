/*
 * Handles a favorite toggle on one catalog item: it removes or adds the favorite remotely, then
 * re-enables that item's favorite control, clears the loading flag, and either shows an error
 * dialog or records analytics.
 */
package catalog.moto.list

import app.analytics.AnalyticsKey
import app.common.RequestResult
import app.model.NewCar
import kotlinx.coroutines.flow.update

internal suspend fun MotoCatalogViewModel.onFavoriteItemClick(
    index: Int,
    item: NewCar,
    isFavorite: Boolean
) {
    // isFavorite is the state before the click, so true removes via contactFlow and false adds via
    // offerStore.
    val result = executeWithRetry(3) {
        if (isFavorite) contactFlow.removeFromFavorite(item.uid)
        else offerStore.addToFavorite(item.uid)
    }
    // EmptyResult leaves both favoriteEnabled and the loading flag untouched.
    when (result) {
        is RequestResult.EmptyResult -> {}
        is RequestResult.ErrorResult -> {
            uiState.value.loadingState.items[index].favoriteEnabled.value =
                true
            uiState.update { state ->
                state.copy(
                    loadingState = state.loadingState.copy(loading = false),
                    dialog = MotoCatalogUiState.Dialog.MessageDialog(result.text)
                )
            }
        }

        is RequestResult.SuccessResult -> {
            uiState.value.loadingState.items[index].favoriteEnabled.value =
                true
            // The analytics action follows the returned favorite flag rather than isFavorite, and
            // a null flag counts as REMOVE.
            track(item, AnalyticsKey.ITEM, AnalyticsKey.FAVORITE, if (result.data.favorite == true) AnalyticsKey.ADD else AnalyticsKey.REMOVE)
            uiState.update { state ->
                state.copy(loadingState = state.loadingState.copy(loading = false))
            }
        }
    }
}
