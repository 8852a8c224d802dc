/*
 * Stores the in-work screen's views as @JvmField public fields, so Java reads them without
 * getters; nothing is looked up here, so each argument must already be the right view, and getRoot
 * returns the private root as LinearLayoutCompat.
 */
package app.ui.binding

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The views of R.layout.service_in_work that photos/ServiceInWorkFragment keeps (it looks them up itself). */
class ServiceInWorkBinding(
    private val root: LinearLayoutCompat,
    @JvmField val backButton: ImageView,
    @JvmField val viewPager: ViewPager2,
    @JvmField val settingsButton: ImageView,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val tabLayout: TabLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = root
}
