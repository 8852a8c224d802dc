/*
 * Bundles several zero-argument callbacks into one function object: the kind fixed at construction
 * picks which type the bound receiver is cast to and which single call runs.
 */
package ui.bonus.adding

import app.bonus2.SendBonusViewModel
import app.navigation.NavController2
import ui.splash.SplashScreenViewModel

private class ActionDispatcher(private val kind: Int, private val boundReceiver: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The payment's order number is passed as the return value.
            0 -> with(boundReceiver as OnlinePaymentViewModel) { onPaymentReturn(payment.orderNumber) }
            1 -> (boundReceiver as SplashScreenViewModel).load(true)
            2 -> (boundReceiver as NavController2).goBack()
            3 -> with(boundReceiver as SendBonusViewModel) { submitBonusAmount(false) }
            else -> {
                val n = boundReceiver as NavController2
                n.goBack()
            }
        }
    }
}
