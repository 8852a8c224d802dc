package app.orders

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.common.showToast
import app.model.NextOrder
import app.service.booking.UpcomingCarServiceFragment
import app.testdrive.upcoming.UpcomingTestDriveFragment
import ru.zennetix.data.network.ApiCallback

/*
 * The cases of the R8-merged hubs (app/credit2/ResultCallback case 1, app/orders/RequestCallback case 0,
 * app/domain/MultiLambda case 4, app/domain/MultiSupplier case 5) that belong to the current bookings; the hubs stay
 * out of the build (README). ApiCallbackWrapper calls onFinish as the request goes out and onStart as its answer comes in.
 */

/**
 * A page's bookings (ResultCallback case 1, the service visits; RequestCallback case 0, the test drives): appended to
 * the list; none, or an error on an empty list, in the page's text.
 */
class CurrentOrdersCallback(private val fragment: ServiceListFragment, private val emptyText: String) : ApiCallback<List<NextOrder>>() {
    override fun onFinish() {
        if (!fragment.isVisible) return
        fragment.binding!!.emptyView.visibility = View.GONE
        fragment.binding!!.swipeRefresh.isRefreshing = true
    }

    override fun onStart() {
        if (fragment.isVisible) fragment.binding!!.swipeRefresh.isRefreshing = false
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        if (fragment.adapter.orders.isNotEmpty()) showToast(fragment.requireContext(), error) else showText(error)
    }

    override fun onSuccess(t: List<NextOrder>) {
        if (!fragment.isVisible) return
        if (t.isEmpty()) return if (fragment.adapter.orders.isEmpty()) showText(emptyText) else Unit
        fragment.adapter.orders.addAll(t)
        fragment.adapter.notifyItemRangeInserted(fragment.adapter.orders.size - t.size, t.size)
    }

    private fun showText(text: String) {
        fragment.binding!!.emptyView.visibility = View.VISIBLE
        fragment.binding!!.emptyView.text = text
    }
}

/**
 * A tapped booking (MultiLambda case 4): on the service page the upcoming visit, on the other the upcoming test
 * drive, over the tabs.
 */
class OpenCurrentOrder(private val fragment: ServiceListFragment) : (NextOrder) -> Unit {
    override fun invoke(order: NextOrder) {
        val (screen: Fragment, tag) = if (fragment.listType == 0)
            UpcomingCarServiceFragment().apply { arguments = bundleOf("upcoming_service_id" to order.numb) } to "UpcomingCarServiceFragment"
        else UpcomingTestDriveFragment().apply { arguments = bundleOf("order_id" to order.numb) } to "UpcomingTestDriveFragment"
        val tabs = fragment.requireParentFragment()
        tabs.parentFragmentManager.commit {
            replace(tabs.id, screen, tag)
            addToBackStack(tag)
        }
    }
}

/** The page's reload when a booking changed (MultiSupplier case 5, the broadcast UpdateCurrentOrder). */
class ReloadCurrentOrders(private val fragment: ServiceListFragment) : () -> Unit {
    override fun invoke() = fragment.onRefresh()
}
