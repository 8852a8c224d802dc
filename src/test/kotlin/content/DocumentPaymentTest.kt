package content

import androidx.lifecycle.SavedStateHandle
import app.repository.OrderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import payment.PaymentUiState
import payment.PaymentViewModel
import payment.SuccessPaymentUIState
import payment.SuccessPaymentViewModel
import payment.payCoroutine

/** A work order to pay, paid with bonuses, leaves the client's documents to pay; then the success screen. */
class DocumentPaymentTest : ContentTest() {
    @Test
    fun aWorkOrderPaidWithBonusesLeavesTheDocumentsToPay() {
        val orders = OrderRepository().also { OrderRepository.instance = it }
        assertEquals(listOf("ЗН-1050", "ЗН-1051"), runBlocking { orders.refreshOrders() }.map { it.idzn })

        val viewModel = PaymentViewModel(SavedStateHandle(mapOf("doc_id" to "ЗН-1051", "doc_type" to "SERVICE")))
        waitUntil { !viewModel.stateFlow.value.loading }
        val state = viewModel.stateFlow.value
        assertEquals(listOf("Заказ-наряд", "№ЗН-1051", "2 400", "1 500"), listOf(state.title, state.document, state.needToPay, state.availableBonus))

        runBlocking { viewModel.payCoroutine(viewModel.paymentDoc!!) }
        assertEquals(PaymentUiState.PaymentEvent.Success, viewModel.stateFlow.value.event)
        assertEquals(listOf("ЗН-1050"), runBlocking { orders.refreshOrders() }.map { it.idzn })

        // A document the client doesn't have to pay ends in the error dialog.
        val unknown = PaymentViewModel(SavedStateHandle(mapOf("doc_id" to "ЗН-1051", "doc_type" to "SERVICE")))
        waitUntil { !unknown.stateFlow.value.loading }
        assertTrue(unknown.stateFlow.value.dialog is PaymentUiState.DialogState.Error)

        // The success screen's button leads to the main screen.
        val success = SuccessPaymentViewModel().apply { onNextClick() }
        assertEquals(SuccessPaymentUIState.SuccessPaymentEvent.NavigateToMainEvent, success.uiState.value.event)
    }
}
