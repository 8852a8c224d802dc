package ui.service

import androidx.activity.OnBackPressedDispatcher as w_2

/**
 * Invoking this forwards to the member d of the bound receiver.
 */
internal class RefreshDialogAction(private val boundReceiver: w_2) : () -> Unit by boundReceiver::onBackPressed
