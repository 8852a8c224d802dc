package catalog.moto.list

import app.analytics.AnalyticsKey
import app.analytics.AnalyticsTracker
import app.common.RequestResult
import app.model.NewCar
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

internal suspend fun MotoCatalogViewModel.onFavoriteItemClick(
    index: Int,
    item: NewCar,
    isFavorite: Boolean
) {
    val result = executeWithRetry(3) {
        // isFavorite is the state before the click: true removes the item, false adds it.
        if (isFavorite) contactFlow.removeFromFavorite(item.uid)
        else offerStore.addToFavorite(item.uid)
    }
    // index must be a valid position in loadingState.items. Error and success both re-enable the
    // favorite toggle, while EmptyResult leaves it and isLoading untouched.
    when (result) {
        is RequestResult.EmptyResult -> {}
        is RequestResult.ErrorResult -> {
            (uiState.state.value as MotoCatalogUiState).loadingState.items[index].favoriteEnabled.value =
                true
            mutableState.update { state ->
                state.copy(
                    loadingState = state.loadingState.copy(isLoading = false),
                    dialog = MotoCatalogUiState.Dialog.Error(result.error)
                )
            }
        }

        is RequestResult.SuccessResult -> {
            (uiState.state.value as MotoCatalogUiState).loadingState.items[index].favoriteEnabled.value =
                true
            Analytics.getInstance().info(
                analytics.let {
                    val eventName = it.reset()
                    eventName.add(AnalyticsKey.ITEM)
                    eventName.add(AnalyticsKey.FAVORITE)
                    // A null or false favorite flag in the result is logged as a removal.
                    eventName.add(if (result.data.favorite == true) AnalyticsKey.ADD else AnalyticsKey.REMOVE)
                    AnalyticsTracker.track(
                        item = item,
                        analytics = it,
                        eventName = eventName.build()
                    )
                }
            )
            mutableState.update { state ->
                state.copy(loadingState = state.loadingState.copy(isLoading = false))
            }
        }
    }
}
