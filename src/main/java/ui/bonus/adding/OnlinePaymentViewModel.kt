/*
 * Drives the online payment screen. It reads the link and order number from the navigation route,
 * exposes state as a read-only flow, and checks the order's payment status through the poller via
 * executeWithRetry with a count of 3. A broadcast receiver registered at construction, the payment
 * page's return path and onResume all lead into checkPaymentStatus, whose result becomes either a
 * dialog or a navigation event. Dialog buttons go to onNextClicked or onErrorReportRequest, which
 * swap the dialog for an event, and refresh clears that event once consumed. Receivers are removed
 * in onCleared.
 */
package ui.bonus.adding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.RequestResult
import app.domain.MessageState
import app.domain.PaymentStatusPoller
import app.navhost.AuthViewModel
import app.repository.BroadcastRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.bonus.adding.OnlinePaymentUIState.Dialog
import ui.bonus.adding.OnlinePaymentUIState.OnlinePaymentEvent
import ui.bonus.adding.OnlinePaymentUIState.OnlinePaymentWebViewModel

class OnlinePaymentViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    /**
     * Decoded from the navigation route; it supplies the link, the order number and the outerFlow
     * flag used below.
     */
    val args: OnlinePayment = savedStateHandle.toRoute()
    /**
     * Reuses the shared registry, or creates one from the registry's static context and stores it
     * for later instances; construction throws RuntimeException if that context was never set.
     */
    private val callbackRegistry: BroadcastRegistry = BroadcastRegistry.instance
        ?: BroadcastRegistry(
            BroadcastRegistry.context ?: throw RuntimeException("Context must not be null!")
        ).also { BroadcastRegistry.instance = it }
    private val repository = PaymentStatusPoller()
    /**
     * Starts with data shown and back navigation disabled; only a successful status check turns
     * disableBackNavigation off again.
     */
    private val state = MutableStateFlow(
        OnlinePaymentUIState(
            loading = false,
            model = OnlinePaymentWebViewModel(link = args.link),
            showData = true,
            event = null,
            dialog = null,
            disableBackNavigation = true,
        )
    )
    val uiState = state.asStateFlow()
    /**
     * Public flag that onResume reads and resets; nothing in this class sets it to true.
     */
    var checkInProgress = false

    init {
        // This instance is passed as the first argument, the same value later given to
        // unregisterAll in onCleared.
        callbackRegistry.registerReceiver(
            this,
            "ru.zennetix.bonus.check_payment_status",
            PaymentStatusReceiver(this),
        )
    }

    fun checkPaymentStatus(orderNumber: String) {
        // Hides the web content and closes any open dialog before the request, so a retry from the
        // error dialog shows only the loader.
        state.update { it.copy(loading = true, showData = false, dialog = null, disableBackNavigation = true) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.pollStatus(orderNumber) }) {
                is RequestResult.EmptyResult -> Unit

                is RequestResult.ErrorResult -> {
                    state.update {
                        it.copy(
                            loading = false,
                            dialog = Dialog.UnknownPaymentStatus(orderNumber),
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    // PrimaryMessage becomes a PaymentError dialog with its text and no event.
                    // SecondaryMessage becomes a NavigateNext event carrying the route's outerFlow
                    // and no dialog. Either way loading ends and back navigation is re-enabled.
                    val message = result.data
                    state.update {
                        it.copy(
                            loading = false,
                            event = when (message) {
                                is MessageState.PrimaryMessage ->
                                    null

                                is MessageState.SecondaryMessage ->
                                    throttleEvent(OnlinePaymentEvent.NavigateNext(outerFlow = args.outerFlow))
                            },
                            dialog = when (message) {
                                is MessageState.PrimaryMessage ->
                                    Dialog.PaymentError(message.text)

                                is MessageState.SecondaryMessage ->
                                    null
                            },
                            disableBackNavigation = false,
                        )
                    }

                }
            }
        }
    }

    /**
     * Handles the dialog's confirm button. After either error dialog it navigates back, using
     * NavigateBackFromError when the route's outerFlow is true. A Message dialog or no dialog
     * produces no event. The dialog is cleared in every case.
     */
    fun onNextClicked() {
        state.update {
            it.copy(
                event = when (it.dialog) {
                    is Dialog.UnknownPaymentStatus, is Dialog.PaymentError -> {
                        throttleEvent(
                            if (args.outerFlow) {
                                OnlinePaymentEvent.NavigateBackFromError
                            } else {
                                OnlinePaymentEvent.NavigateBack
                            }
                        )
                    }

                    else ->
                        null
                },
                dialog = null,
            )
        }
    }

    /** Checks this screen's order again (retry, the payment page's return link, the bank's broadcast). */
    fun checkPaymentStatus() = checkPaymentStatus(args.orderNumber)

    /**
     * Both shortcuts start a status check: waitPaymentComplete checks the route's order, and
     * onPaymentReturn checks the number it is given, which may differ from the route's.
     */
    fun waitPaymentComplete() = checkPaymentStatus()

    fun onPaymentReturn(orderNumber: String) = checkPaymentStatus(orderNumber)

    /** Back from the bank's app: the order it paid is checked once. */
    fun onResume() {
        // Resetting the flag before checking means a second resume with no new bank hand-off does
        // not check again.
        if (checkInProgress) {
            checkInProgress = false
            checkPaymentStatus()
        }
    }

    /**
     * Sends back navigation as an event and leaves the dialog and loading state untouched.
     */
    fun onBackClick() {
        state.update { it.copy(event = throttleEvent(OnlinePaymentEvent.NavigateBack)) }
    }

    fun onErrorReportRequest() {
        state.update { it.copy(dialog = null, event = throttleEvent(OnlinePaymentEvent.NavigateToReport)) }
    }

    /**
     * Clears only the pending event; dialog and loading state stay as they are.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    override fun onCleared() {
        // Removes every receiver registered with this instance, including the one from init, so
        // broadcasts no longer reach a cleared view model.
        super.onCleared()
        callbackRegistry.unregisterAll(this)
    }
}
