/*
 * Pays one document with the client's bonuses inside a fragment that hosts its own Compose
 * navigation graph. The start route carries doc_id and doc_type, which default to the fragment's
 * arguments. Its destination draws PaymentDocumentScreen from a PaymentViewModel scoped to that
 * entry, and the screen turns one-shot events in the state into navigation. When bonuses fall
 * short, onPayClick leads to the AddBonus destinations from addDestinations. Their completion
 * callback finds the same view model through the payment entry and calls onBonusAdded to pay.
 */
package payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.common.isValidEmail
import app.dialog.showErrorMessage
import app.style.TextStyles
import app.ui3.Indicator
import app.ui3.TitledSection
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.bonus.adding.AddBonus
import ui.bonus.adding.AddBonusSuccess
import ui.bonus.adding.addDestinations

/**
 * Pays one document (arguments "doc_id" and "doc_type", a DocType name) with the client's bonuses;
 * when they don't cover it, the bonus top-up flow runs first and the document is paid after it.
 */
class PaymentFragment : Fragment() {
    /** The document's id, the payment route's default argument. */
    val defaultValue: Lazy<String> = lazy { arguments?.getString("doc_id").orEmpty() }
    /**
     * Without a doc_type argument the type falls back to SERVICE's name, the same default
     * newInstance uses.
     */
    val docType: Lazy<String> = lazy { arguments?.getString("doc_type") ?: DocType.SERVICE.name }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val navController = rememberNavController()
                // Back from the title bar or from a NavigateBack event goes through the activity's
                // back dispatcher, not through the inner navController.
                val close = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                // This route string must match the one in the composable below and the one in
                // getBackStackEntry exactly, or the start destination or the view model lookup
                // fails.
                NavHost(navController, startDestination = "payment?doc_id={doc_id}&doc_type={doc_type}") {
                    composable(
                        "payment?doc_id={doc_id}&doc_type={doc_type}",
                        arguments = listOf(
                            navArgument("doc_id") { type = NavType.StringType; defaultValue = this@PaymentFragment.defaultValue.value },
                            navArgument("doc_type") { type = NavType.StringType; defaultValue = docType.value },
                        ),
                    ) {
                        // viewModel() inside a navigation destination is scoped to its back stack
                        // entry, so the top-up flow's onBonusAdded reaches this same instance
                        // through ViewModelProvider(entry).
                        val viewModel: PaymentViewModel = viewModel()
                        PaymentDocumentScreen(
                            viewModel = viewModel,
                            onBack = close,
                            onBonusAdding = { sum -> navController.navigate(AddBonus(sum, outerFlow = true)) },
                            onSuccess = { navController.navigate(AddBonusSuccess) },
                        )
                    }
                    // Back on the top-up screens and dismissal each pop one inner entry; success
                    // pops this whole fragment from the parent manager.
                    addDestinations(
                        navController = navController,
                        onPaymentBack = { navController.popBackStack() },
                        // The topped-up bonuses pay the document on the payment screen's view model.
                        onBonusAdded = {
                            val entry = navController.getBackStackEntry("payment?doc_id={doc_id}&doc_type={doc_type}")
                            ViewModelProvider(entry)[PaymentViewModel::class.java].onBonusAdded()
                        },
                        onDismiss = { navController.popBackStack() },
                        // «Готово» closes the payment; the screen below it loads again.
                        onSuccess = { parentFragmentManager.popBackStack() },
                    )
                }
            }
        }

    companion object {
        /**
         * Both arguments are stored as strings, the type by its enum name, which is what the
         * route's defaults read back.
         */
        fun newInstance(docId: String, docType: DocType = DocType.SERVICE) = PaymentFragment().apply {
            arguments = Bundle().apply {
                putString("doc_id", docId)
                putString("doc_type", docType.name)
            }
        }
    }
}

private typealias DocType = app.domain.DocType

@Composable
fun PaymentDocumentScreen(
    viewModel: PaymentViewModel,
    onBack: () -> Unit,
    onBonusAdding: (Int) -> Unit,
    onSuccess: () -> Unit,
) {
    val state by viewModel.stateFlow.collectAsState()

    // Keyed on the event, so each new event value runs once. A null event returns before refresh,
    // and every other event ends with viewModel.refresh().
    LaunchedEffect(state.event) {
        when (val event = state.event ?: return@LaunchedEffect) {
            is PaymentUiState.PaymentEvent.NavigateToBonusAdding -> onBonusAdding(event.sum)
            PaymentUiState.PaymentEvent.Success, PaymentUiState.PaymentEvent.SuccessAfter -> onSuccess()
            is PaymentUiState.PaymentEvent.ErrorDialog ->
                viewModel.state.update { it.copy(dialog = PaymentUiState.DialogState.Message(event.message)) }
            PaymentUiState.PaymentEvent.NavigateBack -> onBack()
        }
        viewModel.refresh()
    }

    TitledSection(title = "Оплата документа", onClick = {}, onBack = onBack) {
        Box(Modifier.fillMaxSize()) {
            // The data column shows only when showData is set, while the Indicator after it is
            // drawn over whatever the Box holds.
            if (state.showData) {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    BasicText(state.title, Modifier.padding(horizontal = 20.dp, vertical = 10.dp), style = TextStyles.body)
                    BasicText(state.document, Modifier.padding(horizontal = 20.dp), style = TextStyles.caption)
                    // A null name or vin is dropped before joining: a null name with vin "X" gives
                    // just "X", and both null give an empty line.
                    state.car?.let { BasicText(listOfNotNull(it.name, it.vin).joinToString(", "), Modifier.padding(horizontal = 20.dp), style = TextStyles.caption) }
                    BasicText("Доступно бонусов: ${state.availableBonus}", Modifier.padding(20.dp), style = TextStyles.caption)
                    val cardModifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp).fillMaxWidth()
                    PaymentSummaryCard(cardModifier, state.sum, state.paid, state.needToPay)
                    CashbackCard(cardModifier, state.cashback, state.pass)
                    if (state.showEmail) {
                        EmailReceiptField(cardModifier, state.loading, state.email, viewModel::onEmailChange)
                    }
                    if (state.showPayButton) {
                        // Enabled only with a valid email and no load running; onEmailChange sets
                        // isDataValid from the email check.
                        BonusPayButton(cardModifier, state.needAdd, !state.showPayButton, state.isDataValid && !state.loading, viewModel::onPayClick)
                    }
                }
            }
            Indicator(state.loading)
        }
    }

    // An Error dialog leaves the screen on dismissal. A Message, such as one moved here from an
    // ErrorDialog event, only clears itself.
    when (val dialog = state.dialog) {
        is PaymentUiState.DialogState.Error -> showErrorMessage(dialog.text, onDismissRequest = viewModel::navigateBack)
        is PaymentUiState.DialogState.Message -> showErrorMessage(dialog.text, onDismissRequest = { viewModel.state.update { it.copy(dialog = null) } })
        null -> Unit
    }
}

/**
 * The email and its validity are set in one update, so they change together.
 */
fun PaymentViewModel.onEmailChange(email: String) {
    state.update { it.copy(email = email, isDataValid = email.isValidEmail()) }
}

/**
 * Pays the document with bonuses, or, when they fall short ([PaymentUiState.needAdd] whole units),
 * asks for the bonus top-up of that sum first (in hundredths, as AddBonus takes it).
 */
fun PaymentViewModel.onPayClick() {
    val doc = paymentDoc ?: return
    val needAdd = state.value.needAdd
    if (needAdd != null) {
        // needAdd is in whole units while AddBonus takes hundredths, so a needAdd of 15 becomes a
        // sum of 1500; no payment runs on this path.
        state.update { it.copy(event = throttleEvent(PaymentUiState.PaymentEvent.NavigateToBonusAdding(doc.id, needAdd * 100))) }
        return
    }
    // loading is raised before the coroutine starts and lowered after payCoroutine returns, which
    // also keeps the pay button disabled meanwhile.
    state.update { it.copy(loading = true) }
    viewModelScope.launch {
        payCoroutine(doc)
        state.update { it.copy(loading = false) }
    }
}

/** After the top-up the document is paid from the bonuses being credited. */
fun PaymentViewModel.onBonusAdded() {
    val doc = paymentDoc ?: return
    // Unlike onPayClick, this sets no loading flag around payAfterCoroutine.
    viewModelScope.launch { payAfterCoroutine(doc) }
}
