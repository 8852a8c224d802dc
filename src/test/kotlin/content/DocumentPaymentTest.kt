package content

import androidx.lifecycle.SavedStateHandle
import app.repository.OrderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.PaymentUiState
import payment.PaymentViewModel
import payment.payCoroutine

/** P1/P3: a work order to pay, paid with bonuses, leaves the client's documents to pay. */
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
    }
}
