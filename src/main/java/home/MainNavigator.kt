package home

import app.domain.DeepLink

/**
 * The main screen's part of the launcher activity (AppActivity implements it): its bottom tabs, the deep link waiting
 * for the main screen, and the signals the main screen sends back.
 */
interface MainNavigator {
    fun openSecondTab()
    fun openThirdTab()
    fun openFourthTab(text: String?, itemId: Long?)
    fun openFifthTab()
    fun checkPaymentStatus(data: String?)
    fun onPermissionsResult(images: Array<String>, position: Int)
    fun focusSearch()
    fun getPendingDeepLink(): DeepLink?
    fun onDataReady()
}
