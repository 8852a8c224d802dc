/*
 * Handles one pending promotion-list event. Skip and navigation events go to the screen's
 * callbacks, and a call event opens the phone dialer. After any non-null event is handled, the
 * view model is acknowledged, and a null event does nothing.
 */
package app.ui.actions

import android.content.Context
import app.common.IntentUtils
import app.ui.actions.StartPromotionListUIState as PromotionListState

class StartPromotionEffect(
    private val state: PromotionListState.PromotionListEvent?,
    private val onSkip: () -> Unit,
    private val onItemSelected: (Long) -> Unit,
    private val context: Context,
    private val listener: StartPromotionListViewModel,
) {
    /**
     * A new instance is built for each event, so calling invoke again repeats the action and the
     * acknowledgement.
     */
    operator fun invoke() {

        when (state) {
            PromotionListState.PromotionListEvent.Back -> onSkip()

            is PromotionListState.PromotionListEvent.NavigateToPromotion -> {
                onItemSelected(state.id)
            }

            is PromotionListState.PromotionListEvent.Call -> IntentUtils.dialNumber(
                context,
                state.phone,
                null
            )

            // No pending event: nothing to handle or acknowledge.
            null -> return
        }
        // This is reached only after a non-null event has been acted on.
        listener.onEventHandled()
    }
}
