/*
 * Handles the response to the document lookup that OrderDetailFragment starts when it receives a
 * doc id. On success with at least one PayOrder, it stores that order in the fragment, records an
 * analytics event and calls showOrder. An empty list or an error shows a toast and triggers a back
 * press. Each handler does nothing while the fragment is not visible.
 */
package app.ui.handlers2

import android.view.View
import app.common.showToast
import app.model.PayOrder
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback

class OrderDocCallback(val container: OrderDetailFragment) : ApiCallback<List<PayOrder>>() {
    override fun onError(error: String) {
        if (container.isVisible) {
            showToast(
                context = container.requireContext(),
                message = "Не удалось загрузить документ"
            )
            container.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onStart() {
        if (container.isVisible) {
            container.binding.progress.visibility = View.GONE
        }
    }

    override fun onFinish() {
        if (container.isVisible) {
            container.binding.progress.visibility = View.VISIBLE
        }
    }

    override fun onSuccess(body: List<PayOrder>) {
        if (container.isVisible) {
            if (body.isNotEmpty()) {
                // Only the first order is used; any further elements are ignored.
                container.order = body[0]
                // The Analytics instance is created here if it does not exist yet, before the
                // event is tracked.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.trackEvent(Analytics.ArchiveEvent.MYSTO_DOCS)
                container.showOrder()
            } else {
                // Only the empty-result toast depends on isPay; the error toast uses fixed text.
                val message =
                    if (container.isPay) "Документ на оплату не найден" else "Не удалось загрузить документ"
                showToast(
                    context = container.requireContext(),
                    message = message
                )
                container.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
