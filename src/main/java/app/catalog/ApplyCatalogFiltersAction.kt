/*
 * Function object that forwards each permissions array and request code to
 * MainView.onPermissionsResult.
 */
package app.catalog

import ui.main.MainView

class ApplyCatalogFiltersAction(
    private val receiver: MainView
) : (Array<String>, Int) -> Unit {
    override fun invoke(p1: Array<String>, p2: Int) = receiver.onPermissionsResult(p1, p2)
}
