package app.payments

import android.view.View
import app.common.showToast
import app.model.PayOrder
import ru.zennetix.data.network.ApiCallback

/**
 * The documents to pay as they load (PaymentStateCallback kind 0; that R8 hub stays out, its other kinds update other
 * parts' screens). ApiCallbackWrapper calls onFinish when the request goes out and onStart when its answer is in: the spinner
 * runs between the two.
 */
class PaymentDocumentsCallback(private val frag: PaymentDocumentsFragment) : ApiCallback<List<PayOrder>>() {

    override fun onFinish() {
        if (frag.isVisible) {
            frag.binding.textFirst.visibility = View.GONE
            frag.binding.refreshLayout.isRefreshing = true
        }
    }

    override fun onStart() {
        if (frag.isVisible) frag.binding.refreshLayout.isRefreshing = false
    }

    override fun onSuccess(t: List<PayOrder>) {
        if (!frag.isVisible) return
        if (t.isEmpty()) {
            frag.binding.textFirst.visibility = View.VISIBLE
            frag.binding.textFirst.text = "Нет документов для оплаты"
            with(frag.adapter) { orders.clear(); notifyDataSetChanged() }
            return
        }
        // Each docType (in order of first appearance) gets a header row (an order with no idzn, its text the
        // docType), followed by its documents: docTypes [A, B, A] become [header A, A#1, A#3, header B, B#2].
        with(frag.adapter) {
            orders.clear()
            t.map { it.docType }.distinct().forEach { docType ->
                orders.add(PayOrder(whyZn = docType))
                orders.addAll(t.filter { it.docType == docType })
            }
            notifyDataSetChanged()
        }
    }

    override fun onError(error: String) {
        if (!frag.isVisible) return
        // Over a list already shown, a toast; otherwise the message in place of the list.
        if (frag.adapter.orders.isNotEmpty()) showToast(frag.requireContext(), error) else {
            frag.binding.textFirst.visibility = View.VISIBLE
            frag.binding.textFirst.text = error
        }
    }
}
