/*
 * UI state for the main activity, holding whether the update dialog shows.
 */
package ui.main

data class AppActivityUIState(
    val showUpdateDialog: Boolean = false,
    )
