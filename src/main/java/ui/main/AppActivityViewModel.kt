package ui.main

import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * AppActivity's view model: the first commit names it MainViewModel (AppActivity, CheckPaymentStatusCoroutine,
 * LazyProvider, MultiActionFunction1) and AppActivityViewModel (CheckAppUpdates); its body is [BonusViewModel].
 */
typealias MainViewModel = BonusViewModel
typealias AppActivityViewModel = BonusViewModel

/**
 * MultiActionFunction1 case 2: a payment's status is checked on return only when exactly one view model handles
 * the broadcast (a payment screen that registers for it checks its own order), and only with an order number.
 */
internal fun MainViewModel.onCheckPaymentStatus(intent: Intent?) {
    val handlers = paymentChecker.receivers.filterValues { it.containsKey("ru.zennetix.bonus.check_payment_status") }.keys
    val data = intent?.getStringExtra("ru.zennetix.bonus.check_payment_status.data")
    if (handlers.size == 1 && data != null) viewModelScope.launch { CheckPaymentStatusCoroutine(this@onCheckPaymentStatus, data).run() }
}
