package app.common

/** A filter of the orders' popup menu (app.ui.adapter.MenuAdapter draws its icon and title; ui.listeners.PopupActionListener hands it on). */
abstract class OrderFilter(val iconRes: Int, val title: String)
