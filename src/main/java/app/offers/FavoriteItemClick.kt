/*
 * Sets or clears the favorite mark on the catalog item the view model was opened for, then updates
 * the screen and reports the outcome. invoke sends a remove or an add request by id through the
 * view model. On error it clears loading and shows the error text in a message dialog. On success
 * it sends an analytics event and clears loading. An empty result changes no state.
 */
package app.offers

import app.analytics.AnalyticsKey
import app.analytics.AnalyticsTracker
import app.common.RequestResult
import app.model.NewCar
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

class FavoriteItemClick(
    private val viewModel: MotoCatalogItemViewModel,
    private val item: NewCar,
    private val favorite: Boolean
) {
    suspend operator fun invoke() {
        val response = viewModel.executeWithRetry(3) {
            // favorite is the target status: false removes and true adds, and both take the id
            // from the view model's args rather than from item.
            when (favorite) {
                false -> {
                    val id = viewModel.args.id
                    viewModel.offerHolder.removeFromFavorite(id)
                }

                true -> {
                    val id = viewModel.args.id
                    viewModel.stateHolder.addToFavorite(id)
                }
            }
        }
        when (response) {
            is RequestResult.ErrorResult -> {
                viewModel.state.update { it.copy(loading = false, dialog = MotoCatalogItemUIState.Dialog.Message(response.text)) }
            }

            is RequestResult.SuccessResult -> {
                // Create the shared analytics instance on first use
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }

                viewModel.analytics.copy()
                    .apply {
                        add(AnalyticsKey.ITEM)
                        add(AnalyticsKey.FAVORITE)
                        // ADD or REMOVE follows the favorite flag in the response, not the
                        // requested value, so a null flag is reported as REMOVE.
                        add(if (response.data.favorite == true) AnalyticsKey.ADD else AnalyticsKey.REMOVE)
                    }
                    .build()
                    .let {
                        AnalyticsTracker.itemClick(item, viewModel.analytics, it)
                    }
                    .let { Analytics.send(it) }
                viewModel.state.update { it.copy(loading = false) }
            }

            is RequestResult.EmptyResult -> Unit
        }
    }
}
