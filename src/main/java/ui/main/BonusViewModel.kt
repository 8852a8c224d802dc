package ui.main

import app.navhost.BaseViewModel
import app.repository.BroadcastRegistry
import app.repository.DataRepository
import app.domain.PaymentStatusPoller
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BonusViewModel : BaseViewModel() {
	val settings = DataRepository.instance!!
	/** The first commit's ListPageSource(0), whose settings-cache rule stands on this repository (isLatestVersion). */
	val bonusStore get() = settings
	/** Opens the update dialog when the stores offer a newer version (CheckAppUpdates' showUpdateDialog). */
	val appUpdateState = CatalogResultCollector(this)
	val uiState = MutableStateFlow(AppActivityUIState(false))
	val uiScope = uiState.asStateFlow()
	/**
	 * Reuses the shared registry, or builds one from the stored context and keeps it. Throws if
	 * neither exists.
	 */
	val paymentChecker = BroadcastRegistry.instance ?: BroadcastRegistry(
		BroadcastRegistry.context ?: throw RuntimeException("Context must not be null!")
	).also { BroadcastRegistry.instance = it }
	val pendingActions = PaymentStatusPoller()

	init {
		// Runs in viewModelScope, so the check is cancelled when this view model is cleared.
		viewModelScope.launch { checkAppUpdates() }
		// The status check on return from a payment (MultiActionFunction1 case 2).
		paymentChecker.registerReceiver(this, "ru.zennetix.bonus.check_payment_status", this::onCheckPaymentStatus)
	}

	override fun refresh() {
	}

	/**
	 * Unregistering here stops the receiver added in init from outliving this view model.
	 */
	override fun onCleared() {
		paymentChecker.unregisterAll(this)
		super.onCleared()
	}
}
