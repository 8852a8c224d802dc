package content

import androidx.lifecycle.SavedStateHandle
import app.domain.InitPaymentUseCase
import app.domain.PaymentRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.bonus.adding.BonusAddingUiState
import ui.bonus.adding.BonusAddingViewModel
import ui.bonus.adding.OnlinePaymentUIState
import ui.bonus.adding.OnlinePaymentViewModel
import androidx.test.core.app.ApplicationProvider
import app.repository.BroadcastRegistry
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import org.junit.Rule
import org.robolectric.Robolectric
import ui.bonus.adding.AddBonusFragment

/** Topping up bonuses: the ways to pay, a card payment that stays unpaid until the bank (a test's own call) pays it. */
class PaymentTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTopUpStaysUnpaidUntilTheBankPaysIt() {
        val viewModel = BonusAddingViewModel(SavedStateHandle(mapOf("sum" to 150000, "outerFlow" to false)))
        waitUntil { !viewModel.uiState.value.isLoading }
        // The payment SDK's stand-in is not ready on this device, so its way to pay is not offered.
        assertEquals(listOf("Банковская карта", "СБП"), viewModel.uiState.value.paymentButtons.map { it.title })

        val card = viewModel.paymentMethods.first()
        val request = runBlocking { InitPaymentUseCase().initPayment(card, 1500 * 100, "Пополнение бонусов") }
        val order = (request as PaymentRequest.WebPaymentRequest).orderNumber
        viewModel.checkPaymentStatus(order)
        waitUntil { !viewModel.uiState.value.isPaymentChecking }
        assertEquals(BonusAddingUiState.Dialog.DialogPaymentError("Оплата не поступила"), viewModel.uiState.value.dialog)

        content.markPaid(order)
        viewModel.checkPaymentStatus(order)
        waitUntil { !viewModel.uiState.value.isPaymentChecking }
        assertEquals(BonusAddingUiState.Event.SuccessSberPay(false), viewModel.uiState.value.event)
    }

    @Test
    fun theBankPagesReturnChecksTheOrder() {
        BroadcastRegistry.context = ApplicationProvider.getApplicationContext()
        val topUp = BonusAddingViewModel(SavedStateHandle(mapOf("sum" to 0, "outerFlow" to false)))
        waitUntil { !topUp.uiState.value.isLoading }
        val request = runBlocking { InitPaymentUseCase().initPayment(topUp.paymentMethods.first(), 1000 * 100, "Пополнение бонусов") }
        fun page() = OnlinePaymentViewModel(SavedStateHandle(mapOf("link" to (request as PaymentRequest.WebPaymentRequest).url,
            "orderNumber" to request.orderNumber, "outerFlow" to false))).apply { waitPaymentComplete(); waitUntil { !uiState.value.loading } }
        // The page's return link (the payment deep link) finds the order unpaid: «Оплата не прошла», whose button leaves.
        val unpaid = page()
        assertEquals(OnlinePaymentUIState.Dialog.PaymentError("Оплата не поступила"), unpaid.uiState.value.dialog)
        unpaid.onNextClicked()
        assertEquals(OnlinePaymentUIState.OnlinePaymentEvent.NavigateBack, unpaid.uiState.value.event)
        // Once the bank (a test's own call) has paid it, the check goes on to the success page.
        content.markPaid(request.orderNumber)
        assertEquals(OnlinePaymentUIState.OnlinePaymentEvent.NavigateNext(false), page().uiState.value.event)
    }

    /** Back on the top-up form (its title) closes the top-up: its fragment leaves the back stack. */
    @Test
    fun backOnTheFormClosesTheTopUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.commit { add(android.R.id.content, AddBonusFragment(), "AddBonusFragment"); addToBackStack("AddBonusFragment") }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Доступно бонусов", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Пополнение бонусов").onFirst().performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("AddBonusFragment") == null }
    }
}
