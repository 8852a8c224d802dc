package ui.bonus.adding

import ui.bonus.adding.OnlinePaymentUIState.OnlinePaymentEvent

/**
 * Routes the web payment screen's one-shot events to its navigation callbacks; NavigateBackFromError
 * goes to [onNavigate] when the host gave one.
 */
internal class OnlinePaymentEventHandler(
    private val navigateBack: () -> Unit,
    private val navigateNext: (Boolean) -> Unit,
    private val onNavigate: (() -> Unit)?,
    private val navigateToReport: () -> Unit,
) : (OnlinePaymentEvent) -> Unit {
    override fun invoke(event: OnlinePaymentEvent) {
        when (event) {
            OnlinePaymentEvent.NavigateBack -> navigateBack()
            is OnlinePaymentEvent.NavigateNext -> navigateNext(event.outerFlow)
            OnlinePaymentEvent.NavigateBackFromError -> onNavigate?.invoke()
            OnlinePaymentEvent.NavigateToReport -> navigateToReport()
        }
    }
}
