package app.ui3

/** The analytics events of the bottom navigation's tab clicks (BottomNavigation.navigateTo): BottomMenuEvents.kt's keys. */
object BottomNavigationTab {
    val mainClickEvent = mainClick
    val staffClickEvent = staffClick
    val newsClickEvent = newsClick
    val promoClickEvent = promoClick
    val profileClickEvent = profileClick
}
