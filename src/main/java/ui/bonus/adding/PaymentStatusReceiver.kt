package ui.bonus.adding

import android.content.Intent

/**
 * The "ru.zennetix.bonus.check_payment_status" broadcast for the web payment page (the R8 hub app/dashboard/ActionHandler
 * case 2): the first delivery for this page's order (or one without an order) checks its status once.
 */
internal class PaymentStatusReceiver(private val viewModel: OnlinePaymentViewModel) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        if (!viewModel.checkInProgress) return
        val orderNumber = intent?.getStringExtra("ru.zennetix.bonus.check_payment_status.data") ?: viewModel.args.orderNumber
        if (orderNumber == viewModel.args.orderNumber) {
            viewModel.checkInProgress = false
            viewModel.checkPaymentStatus(orderNumber)
        }
    }
}
