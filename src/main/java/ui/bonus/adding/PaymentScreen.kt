@file:JvmName("PaymentScreenKt")

package ui.bonus.adding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.isValidEmail
import app.common.parseColor
import app.dialog.showErrorMessage
import app.domain.PaymentMethod
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ClickableCard
import app.ui3.Indicator
import app.ui3.TitledSection
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult
import ui.bonus.adding.BonusAddingUiState.Dialog
import ui.bonus.adding.BonusAddingUiState.Event

/**
 * The bonus top-up screen: the balance, the sum and e-mail fields and one button per way to pay.
 * [onPay] opens the bank's page (order number, link, outer flow), [onPaymentResult] follows a paid
 * SberPay order (outer flow), [onFeedback] the error report, [onDismiss] a failed outer flow.
 */
@Composable
fun PaymentScreen(
    viewModel: BonusAddingViewModel = viewModel(),
    onBack: () -> Unit,
    onPay: (String, String, Boolean) -> Unit,
    onPaymentResult: (Boolean) -> Unit,
    onFeedback: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()

    // Each event is handled once and then cleared through refresh().
    LaunchedEffect(state.event) {
        when (val event = state.event ?: return@LaunchedEffect) {
            is Event.OnlinePayment -> onPay(event.orderNumber, event.link, event.outerFlow)
            is Event.SberPay -> with(event.paymentData) {
                // The SDK answers through the view model, which checks the order on the server.
                SPaySdkApp.getInstance().payWithBankInvoiceId(
                    context, apiKey, merchantLogin, bankInvoiceId, orderNumber, "ru.zennetix", null,
                ) { viewModel.onPaymentResult(orderNumber, it) }
            }
            is Event.SuccessSberPay -> onPaymentResult(event.outerFlow)
            Event.NavigateBack -> onBack()
            Event.NavigateToReport -> onFeedback()
            Event.NavigateBackWithError -> onDismiss()
        }
        viewModel.refresh()
    }

    TopUpContent(
        state = state,
        onBack = onBack,
        onSumChange = viewModel::onSumChange,
        onEmailChange = viewModel::onEmailChange,
        onPaymentClick = viewModel::onPaymentClick,
    )

    when (val dialog = state.dialog) {
        is Dialog.DialogUnknownPaymentStatus -> PaymentErrorScreen(
            id = dialog.id,
            onRepeatRequest = viewModel::checkPaymentStatus,
            onErrorReportRequest = { viewModel.uiStateFlow.update { it.copy(dialog = null, event = viewModel.throttleEvent(Event.NavigateToReport)) } },
            onDismissRequest = viewModel::updateBonusStatus,
        )
        is Dialog.DialogPaymentError -> showErrorMessage(dialog.text, "Оплата не прошла", viewModel::updateBonusStatus)
        is Dialog.DialogMessage -> showErrorMessage(dialog.message, onDismissRequest = viewModel::updateBonusStatus)
        is Dialog.DialogError -> showErrorMessage(dialog.text, onDismissRequest = viewModel::updateBonusStatus)
        null -> Unit
    }
}

@Composable
fun TopUpContent(
    state: BonusAddingUiState,
    onBack: () -> Unit,
    onSumChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPaymentClick: (Int) -> Unit,
) {
    TitledSection(title = "Пополнение бонусов", onClick = {}, onBack = onBack) {
        Box(Modifier.fillMaxSize().background(AppColors.background)) {
            // The view model's showData is showEmail's value (no valid e-mail yet), not whether to draw the form.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                BasicText("Доступно бонусов: ${state.available}", Modifier.padding(20.dp), style = TextStyles.body)
                state.availableTomorrow?.let {
                    BasicText("Завтра станет доступно: $it", Modifier.padding(horizontal = 20.dp), style = TextStyles.caption)
                }
                BonusCardContent(state, onSumChange)
                if (state.showEmail) {
                    EmailCardContent(state, onEmailChange)
                }
                state.paymentButtons.forEachIndexed { index, button ->
                    ClickableCard(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp).fillMaxWidth(),
                        enabled = state.isButtonEnabled && !state.isLoading,
                        onClick = { onPaymentClick(index) },
                        colors = ButtonDefaults.buttonColors(button.color, AppColors.background),
                    ) { AppButtonContent(button) }
                }
            }
            Indicator(state.isLoading)
        }
    }
}

/** The sum field keeps digits only; the pay buttons are enabled for a valid sum and e-mail. */
fun BonusAddingViewModel.onSumChange(text: String) {
    val sum = text.filter(Char::isDigit)
    uiStateFlow.update {
        val amount = sum.toIntOrNull()
        it.copy(sum = sum, isSumError = amount == null || amount < minAmount || amount > 6_000_000,
            isButtonEnabled = isValidAmount(it.email, sum))
    }
}

fun BonusAddingViewModel.onEmailChange(text: String) {
    uiStateFlow.update {
        it.copy(email = text, isEmailError = !text.isValidEmail(), isButtonEnabled = isValidAmount(text, it.sum))
    }
}

/**
 * Pays with the method at [index]. SberPay is dropped from the list, with a message, when its
 * SDK is not ready on this device.
 */
fun BonusAddingViewModel.onPaymentClick(index: Int) {
    val method = paymentMethods[index]
    if (method.type == PaymentMethod.Type.SBER_PAY && !SPaySdkApp.getInstance().isReadyForSPaySdk(container.app)) {
        paymentMethods = paymentMethods.filter { it.type != PaymentMethod.Type.SBER_PAY }
        uiStateFlow.update { state ->
            state.copy(
                paymentButtons = paymentMethods.map { BonusAddingUiState.PaymentButton(it.title, it.image, it.color.parseColor()) },
                dialog = Dialog.DialogMessage("Оплата SberPay не доступна"),
            )
        }
        return
    }
    uiStateFlow.update { it.copy(isLoading = true) }
    viewModelScope.launch { paymentButtonContinuation(method) }
}

/**
 * The payment SDK's answer: a cancel changes nothing, an error shows its text, and a paid or
 * processing order is checked on the server.
 */
fun BonusAddingViewModel.onPaymentResult(orderNumber: String, result: PaymentResult) {
    when (result) {
        PaymentResult.Cancel -> uiStateFlow.update { it.copy(isLoading = false) }
        is PaymentResult.Error -> uiStateFlow.update {
            it.copy(isLoading = false, dialog = Dialog.DialogMessage(result.merchantError?.description ?: "Ошибка оплаты"))
        }
        PaymentResult.Processing, PaymentResult.Success -> checkPaymentStatus(orderNumber)
    }
}
