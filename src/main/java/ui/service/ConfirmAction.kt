package ui.service

import ui.main.MainView

/**
 * Invoking this calls showArchiveCars on the bound MainView.
 */
internal class ConfirmAction(
    private val boundReceiver: MainView

) : () -> Unit by boundReceiver::showArchiveCars
