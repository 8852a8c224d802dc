/*
 * Hosts a pager with tabs, binding its views by hand and recording page changes for analytics.
 * onCreateView looks up four required child views in turn and builds an ImageGroupBinding only if
 * all of them exist, otherwise it throws. onViewCreated sets the pager adapter, registers
 * pageListener and links tabs to pager through TabLayoutMediator. onDestroyView unregisters the
 * listener before the binding is released.
 */
package app.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.catalog.NoOpClickListener
import app.navhost.BaseFragment
import app.tabs.TabStrategy
import app.ui.binding.ImageGroupBinding
import app.bonus.BonusBackClick
import app.ui.pager.TabsPagerAdapter
import app.views.ViewLookup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.zennetix.base.Analytics
import ru.zennetix.R

class TabsFragment : BaseFragment() {

    var binding: ImageGroupBinding? = null
    val pageListener = PageChangeCallback()

    /**
     * Creates the Analytics instance on first use; position 0 records one event and every other
     * position records the other.
     */
    class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (Analytics.instance == null) Analytics.instance = Analytics()
            Analytics.track(if (position == 0) Analytics.ArchiveEvent.PREREG_SERVICE_CLICK
                    else Analytics.ArchiveEvent.PREREG_TESTDRIVE_CLICK)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.current_orders, container, false)
        // Id of the child view checked last, reported if it is missing
        var missingId = R.id.avatar_image
        val iconImage = ViewLookup.findChildViewById(view, R.id.avatar_image) as ImageView?
        if (iconImage != null) {
            // Each successful lookup advances missingId before the next one, so the exception
            // below names the first view not found, e.g. view_pager when avatar_image was found
            // but the pager was not.
            missingId = R.id.view_pager
            val pager = ViewLookup.findChildViewById(view, R.id.view_pager) as ViewPager2?
            if (pager != null) {
                missingId = R.id.tab_layout
                val tabs = ViewLookup.findChildViewById(view, R.id.tab_layout) as TabLayout?
                if (tabs != null) {
                    missingId = R.id.view_486
                    if (ViewLookup.findChildViewById(view, R.id.view_486) as LinearLayout? != null) {
                        // The inflated root is cast directly, so the layout's root must be a
                        // LinearLayout.
                        val root = view as LinearLayout
                        binding = ImageGroupBinding(root, iconImage, pager, tabs, 0)
                        // Setting any click listener makes the root clickable.
                        root.setOnClickListener(NoOpClickListener())
                        return binding!!.rootView as LinearLayout
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * binding!! requires that onCreateView returned normally; the page callback is removed while
     * the binding still exists, before it is set to null.
     */
    override fun onDestroyView() {
        (binding!!.bottomLayout as ViewPager2).unregisterOnPageChangeCallback(pageListener)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.imageView.setOnClickListener(BonusBackClick(this))
        (binding!!.bottomLayout as ViewPager2).adapter = TabsPagerAdapter(this)
        (binding!!.bottomLayout as ViewPager2).registerOnPageChangeCallback(pageListener)
        // TabLayoutMediator.attach requires the pager to already have an adapter, so this must
        // follow the adapter assignment above.
        TabLayoutMediator(binding!!.leftView as TabLayout, binding!!.bottomLayout as ViewPager2, TabStrategy(14)).attach()
    }
}
