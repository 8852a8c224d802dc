package app.lambdas

import androidx.fragment.app.Fragment
import app.model.NextOrder
import navigation.AppNavigator

/**
 * A tapped document of a list, by the screen's [kind]; 4 is the documents in work (ui/service2/ServiceListFragment):
 * the work order by its number (MainView.openWorkOrder, as the link documents/order/work/<number> opens it).
 */
class ServiceItemListener(private val fragment: Fragment, private val kind: Int) : OrderListener {
    override fun openOrderDetail(order: NextOrder) = (fragment.requireActivity() as AppNavigator).openWorkOrder(order.numb)
}
