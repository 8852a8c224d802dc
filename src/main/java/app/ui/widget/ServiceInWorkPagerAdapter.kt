package app.ui.widget

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.ZnWork
import photos.ItemsListFragment

/**
 * The two pages of the service in work (photos/ServiceInWorkFragment): the work orders booked for today, then all of
 * them; each page is an ItemsListFragment given its orders as "items".
 */
class ServiceInWorkPagerAdapter(
    fragment: Fragment,
    private val today: List<ZnWork>,
    private val all: List<ZnWork>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = ItemsListFragment().apply {
        arguments = bundleOf("items" to (if (position == 0) today else all).toTypedArray())
    }
}
