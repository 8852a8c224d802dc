package app.ui.screens

/** The inventory screens' back navigation. */
typealias NavigatorCallbackFunction = () -> Unit
