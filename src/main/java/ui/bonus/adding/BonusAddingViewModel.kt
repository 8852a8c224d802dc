/*
 * Drives the bonus top-up screen. Construction reads the route arguments, tracks a screen
 * analytics event and starts load, which fetches balances, the user's email and payment methods
 * into one immutable state in uiStateFlow. Each action replaces that state through update with
 * copy, setting dialogs and one-off events that the UI clears through refresh. checkPaymentStatus
 * and updateBonusStatus handle a payment's outcome and the dismissal of the resulting dialog.
 */
package ui.bonus.adding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.AppHolder
import app.common.RequestResult
import app.common.execute
import app.common.isValidEmail
import app.common.parseColor
import app.common.toPriceString
import app.analytics.AnalyticsScreen
import app.domain.BonusRepository
import app.domain.InitPaymentUseCase
import app.domain.MessageState
import app.domain.PaymentMethod
import app.domain.PaymentStatusPoller
import app.navhost.BaseViewModel
import app.repository.SessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ui.bonus.adding.BonusAddingUiState.Dialog
import ui.bonus.adding.BonusAddingUiState.Event
import ui.bonus.adding.BonusAddingUiState.PaymentButton

/**
 * Holds the only screen state in uiStateFlow; needsEmail and paymentMethods are set by load and
 * read later by paymentButtonContinuation.
 */
class BonusAddingViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {


    /**
     * sum sets the minimum amount, and outerFlow decides whether payment outcomes navigate back
     * and is passed into events.
     */
    internal val args: AddBonus = savedStateHandle.toRoute()


    internal val paymentService = InitPaymentUseCase()

    /**
     * Construction fails here if AppHolder has no instance, before load can run.
     */
    internal val container = AppHolder.instance
        ?: throw NullPointerException("Сначала нужно вызвать метод инициализации init")

    private val bonusRepository = BonusRepository()

    /**
     * Used by paymentButtonContinuation to submit the entered email; construction fails if
     * SessionRepository has no instance.
     */
    internal val mailGateway = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check SessionRepository init method calls before using it")

    private val statusRepository = PaymentStatusPoller()

    /**
     * Filled by load and mapped one-to-one, in the same order, to paymentButtons.
     */
    internal var paymentMethods: List<PaymentMethod> = emptyList()


    // 2 бонуса за каждую полную 1000 суммы
    private fun formatBonus(amount: Int): String? {
        // Multiplying by 100 and then dividing by 100_000 keeps only whole thousands: 2500 gives
        // 250000 / 100000 = 2, then 4, shown as "+ 4"; 999 gives 0, and the function returns null.
        val v = (amount * 100) / (100_000) * 2

        val value = v
            .takeIf { it > 0 }

        return value?.let { "+ $it" }
    }

    /**
     * Integer division by 100, the same factor the entered sum is multiplied by before
     * initPayment; 150000 gives 1500. It must stay declared above uiStateFlow, whose initializer
     * calls amountHint, which reads this value.
     */
    internal val minAmount = args.sum / 100

    /**
     * State shown before load finishes: the sum is empty when there is no minimum, and the bonus
     * estimate from formatBonus is later replaced by the active balance.
     */
    internal val uiStateFlow = MutableStateFlow(
        BonusAddingUiState(
            sum = minAmount.takeIf { it > 0 }?.toString().orEmpty(),
            available = formatBonus(minAmount) ?: "0",
            sumPlaceholder = amountHint(minAmount)
        )
    )

    /**
     * Данные для отрисовки на экране пополнения бонуса.
     */
    val uiState = uiStateFlow.asStateFlow()


    /**
     * Starts true, so an email is asked for until load finds the user's email valid.
     */
    internal var needsEmail = true

    private val analyticsEvent = AnalyticsEvent.Builder(AnalyticsScreen.BONUSPAY)


    override fun refresh() {
        // Clears a one-off event after the UI has handled it, so the same state does not deliver
        // it again.
        uiStateFlow.update { it.copy(event = null) }
    }


    /**
     * Polls the order's status and turns the answer into a success event or a dialog;
     * isPaymentChecking stays true while the request runs.
     */
    fun checkPaymentStatus(orderNumber: String) {
        uiStateFlow.update {
            it.copy(isLoading = true, dialog = null, isPaymentChecking = true)
        }

        viewModelScope.launch {
            val result = execute { statusRepository.pollStatus(orderNumber) }

            when (result) {
                is RequestResult.EmptyResult -> {
                }

                is RequestResult.ErrorResult -> {
                    uiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            dialog = Dialog.DialogUnknownPaymentStatus(orderNumber),
                            isPaymentChecking = false
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    uiStateFlow.update {
                        // Only a SecondaryMessage counts as success: it gives no dialog and a
                        // SuccessSberPay event, while any other message puts its text in an error
                        // dialog.
                        val dialog = when (result.data) {
                            is MessageState.SecondaryMessage -> null
                            else -> Dialog.DialogPaymentError(result.data.text)
                        }
                        val event = when (result.data) {
                            is MessageState.SecondaryMessage -> throttleEvent(Event.SuccessSberPay(args.outerFlow))
                            else -> null
                        }

                        it.copy(
                            isLoading = false,
                            event = event,
                            dialog = dialog,
                            isPaymentChecking = false
                        )
                    }
                }
            }
        }
    }


    fun updateBonusStatus() {
        uiStateFlow.update {
            // Dismissing a payment dialog navigates back with an error only inside the outer flow;
            // dismissing a load error always navigates back.
            val action = when (it.dialog) {
                is Dialog.DialogUnknownPaymentStatus,
                is Dialog.DialogPaymentError -> if (args.outerFlow) throttleEvent(Event.NavigateBackWithError) else null

                is Dialog.DialogError -> throttleEvent(Event.NavigateBack)
                else -> null
            }

            it.copy(event = action, dialog = null)
        }
    }

    /**
     * The upper limit is checked first, so an amount of 7 000 000 gets the maximum hint even when
     * a minimum exists.
     */
    private fun amountHint(amount: Int): String = when {
        amount > 6_000_000 -> "Максимум 6 000 000"
        minAmount > 0 -> "Минимум $minAmount"
        else -> "Сумма пополнения"
    }

    /**
     * Accepts only a valid email and a positive integer between minAmount and 6 000 000 inclusive;
     * with minAmount 500, "499" and "abc" fail and "500" passes.
     */
    internal fun isValidAmount(email: String, amount: String): Boolean {
        val sum = amount
            .toIntOrNull()?.takeIf { it > 0 }

        return email.isValidEmail()
                && sum != null
                && sum >= minAmount
                && sum <= 6_000_000
    }


    private fun load() {
        uiStateFlow.update {
            it.copy(isLoading = true, dialog = null)
        }

        viewModelScope.launch {
            val response = execute {
                bonusRepository.fetchAddBonusData()
            }

            when (response) {
                is RequestResult.EmptyResult -> {
                }

                is RequestResult.ErrorResult -> {
                    uiStateFlow.update {
                        it.copy(isLoading = false, dialog = Dialog.DialogError(response.text))
                    }
                }

                is RequestResult.SuccessResult -> {
                    val responseData = response.data

                    // Kept on the view model so paymentButtonContinuation knows whether to check
                    // and submit the email from the state.
                    needsEmail = !responseData.user.email.isValidEmail()

                    paymentMethods = responseData.availablePayments

                    uiStateFlow.update {
                        val available = responseData.bonuses.active.toPriceString()
                        val availableTomorrow = responseData.bonuses.passive
                            .takeIf { it > 0 }
                            ?.toPriceString()

                        val paymentButtons: List<PaymentButton> = paymentMethods
                            .map {
                                PaymentButton(it.title, it.image, it.color.parseColor())
                            }

                        // The button state is recomputed against the sum already in the state,
                        // because the email only becomes known here.
                        it.copy(
                            isLoading = false,
                            showData = !responseData.user.email.isValidEmail(),
                            available = available,
                            availableTomorrow = availableTomorrow,
                            paymentButtons = paymentButtons,
                            showEmail = needsEmail,
                            email = responseData.user.email,
                            isButtonEnabled = isValidAmount(responseData.user.email, it.sum)
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs after every property initializer above, so load sees the repositories and the initial
     * state already set.
     */
    init {
        // Creates the shared Analytics instance on first use, so the screen event below can be
        // tracked.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }

        val event = analyticsEvent.withDefaults()
        event.addParams()
        Analytics.instance?.track(event.build())

        load()
    }
}
