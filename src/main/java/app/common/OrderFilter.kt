package app.common

/** A filter of the orders' popup menu (app.ui.adapter.MenuAdapter draws its icon and title; ui.listeners.PopupActionListener hands it on). */
abstract class OrderFilter(val iconRes: Int, val title: String, val position: Int = 0) {
    /** The icon and the title under the names the transit list reads (app.ui.request.TransitListFragment). */
    val labelResId: Int get() = iconRes
    val label: String get() = title
}
