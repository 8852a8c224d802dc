package app.ui3

import ru.zennetix.base.AnalyticsEvent

/** The analytics events of the bottom navigation's tab clicks (BottomNavigation.navigateTo). */
enum class BottomNavigationTab : AnalyticsEvent.Name {
    TAB_MAIN, TAB_STAFF, TAB_NEWS, TAB_PROMO, TAB_PROFILE;

    companion object {
        val mainClickEvent = TAB_MAIN
        val staffClickEvent = TAB_STAFF
        val newsClickEvent = TAB_NEWS
        val promoClickEvent = TAB_PROMO
        val profileClickEvent = TAB_PROFILE
    }
}
