/*
 * Removes an item from the current tab's favorites through executeWithRetry with attempts set to
 * 3, then updates the shared UI state. An empty result changes nothing. An error clears the
 * loading flag and opens an error dialog showing the result's text. On success, an analytics event
 * is tracked, built from the AUTO or MOTO store of the current tab, and then the loading flag is
 * cleared.
 */
package catalog.favorite

import app.analytics.AnalyticsKey
import app.analytics.buildEvent
import app.common.RequestResult
import app.domain.CatalogSection
import app.model.NewCar
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

internal suspend fun CatalogFavoriteViewModel.onItemFavoriteClick(item: NewCar) {
    when (val result = executeWithRetry(3) {
        val useCase = removeFromCatalogFavorite
        useCase.removeFromFavorite(tabs[tabIndex], item.uid)
    }) {
        is RequestResult.EmptyResult -> {}
        is RequestResult.ErrorResult -> {
            state.update {
                it.copy(
                    loading = it.loading.copy(loading = false),
                    dialog = CatalogFavoriteUIState.Dialog.MessageError(message = result.text)
                )
            }
        }

        is RequestResult.SuccessResult -> {
            Analytics.track(
                when (tabs[tabIndex]) {
                    CatalogSection.AUTO -> {
                        val keys = carStore.copy()
                        keys.add(AnalyticsKey.ITEM)
                        keys.add(AnalyticsKey.FAVORITE)
                        // A favorite flag that is null or false counts as REMOVE; only an explicit
                        // true counts as ADD.
                        keys.add(if (result.data.favorite == true) AnalyticsKey.ADD else AnalyticsKey.REMOVE)
                        buildEvent(item, carStore, keys.build())
                    }

                    CatalogSection.MOTO -> {
                        val keys = motoStore.copy()
                        keys.add(AnalyticsKey.ITEM)
                        keys.add(AnalyticsKey.FAVORITE)
                        keys.add(if (result.data.favorite == true) AnalyticsKey.ADD else AnalyticsKey.REMOVE)
                        buildEvent(item, motoStore, keys.build())
                    }
                }
            )
            // The loading flag is cleared only after the event has been sent to track.
            state.update { it.copy(loading = it.loading.copy(loading = false)) }
        }
    }
}
