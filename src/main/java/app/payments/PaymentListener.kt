package app.payments

import android.view.View
import app.model.PayOrder

/** The documents list's row listener (OrderAdapter; PaymentDocumentsFragment names it OnClickAdapter): a tapped row's order. */
interface PaymentListener {
    fun getItem(payOrder: PayOrder?, v: View?)
}
