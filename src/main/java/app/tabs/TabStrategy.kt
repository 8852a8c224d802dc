package app.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The tab titles of a pager's pages, by the screen's [kind]; 14 is the current bookings (app/orders/TabsFragment,
 * app/ui/pager/TabsPagerAdapter): the service visits, then the test drives (as its page analytics report them).
 */
class TabStrategy(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) "Сервис" else "Тест-драйв"
    }
}
