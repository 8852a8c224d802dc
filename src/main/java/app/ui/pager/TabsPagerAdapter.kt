package app.ui.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.orders.ServiceListFragment

/** The current bookings' pages (app/orders/TabsFragment): the service visits (type 0), then the test drives (type 1). */
class TabsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = ServiceListFragment().apply { arguments = bundleOf("type" to position) }
}
