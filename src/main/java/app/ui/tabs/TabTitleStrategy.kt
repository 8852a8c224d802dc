package app.ui.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The tab titles of a pager's pages, by the screen's [kind]; 14 is the service in work (photos/ServiceInWorkFragment,
 * app/ui/widget/ServiceInWorkPagerAdapter): today's work orders, then all of them.
 */
class TabTitleStrategy(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) "Сегодня" else "Все"
    }
}
