/*
 * Waits briefly, then chooses the next screen from the stored pay-parts status and helper scenario
 * and dispatches it.
 */
package spay.sdk.internal

import kotlinx.coroutines.delay
import spay.sdk.domain.model.HelperScenario
import spay.sdk.domain.model.PayPartsStatus
import spay.sdk.internal.RedirectScreenEvent.ShowCardsEmptyEvent
import spay.sdk.internal.RedirectScreenEvent.ShowOrderScreenEvent

class SavePositionContinuation(private val viewModel: CardSelectionViewModel) {
    suspend fun invoke() {
        delay(350)

        // ONLY_PARTS_PAY goes straight to the empty-cards screen. Otherwise a BNPL scenario first
        // switches the status to PARTS_START_PAY and also shows empty cards. Any other scenario
        // opens the order screen for the selected card.
        val eventToDispatch = if (viewModel.dataStore.getPayPartsStatus() != PayPartsStatus.ONLY_PARTS_PAY) {
            val isBnplEnabled = viewModel.dataStore.getHelperScenario() == HelperScenario.BNPL

            if (isBnplEnabled) {
                viewModel.dataStore.setPayPartsStatus(PayPartsStatus.PARTS_START_PAY)
                ShowCardsEmptyEvent
            } else {
                ShowOrderScreenEvent(viewModel.selectedCard, false)
            }
        } else {
            ShowCardsEmptyEvent
        }
        viewModel.events.dispatch(eventToDispatch)
    }
}
