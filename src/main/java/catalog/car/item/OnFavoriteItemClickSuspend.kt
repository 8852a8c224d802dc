/*
 * Toggles an item's favorite flag remotely and mirrors the result in screen state. If favorite is
 * true, it removes the item through offerConfirmation; if false, it adds it through offerFlow.
 * Both calls use args.id and go through executeWithRetry(3).
 */
package catalog.car.item

import app.analytics.AnalyticsKey
import app.analytics.buildEvent as itemAnalyticsEvent
import app.common.RequestResult
import app.model.NewCar
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

internal suspend fun onFavoriteItemClickSuspend(
    viewModel: CarCatalogItemViewModel,
    item: NewCar,
    favorite: Boolean
) {
    // Results other than success or error fall to the empty branch, which leaves state, including
    // loading, unchanged.
    when (val result = viewModel.executeWithRetry(3) { if (favorite) viewModel.offerConfirmation.removeFromFavorite(viewModel.args.id) else viewModel.offerFlow.addToFavorite(viewModel.args.id) }) {
        is RequestResult.SuccessResult -> {
            val baseBuilder = viewModel.analytics
            val params = baseBuilder.newBuilder().apply {
                add(AnalyticsKey.ITEM)
                add(AnalyticsKey.FAVORITE)
                // The key follows the favorite value the server returns, not the input flag, so a
                // null or false value logs REMOVE.
                add(
                    if (result.data.favorite == true) AnalyticsKey.ADD else AnalyticsKey.REMOVE
                )
            }.build()
            Analytics.log(itemAnalyticsEvent(item, baseBuilder, params))
            viewModel.state.update { it.copy(loading = false) }
        }

        is RequestResult.ErrorResult -> {
            viewModel.state.update {
                it.copy(loading = false, dialog = CarCatalogItemUIState.Dialog.Message(result.text))
            }
        }

        else -> {}
    }
}
