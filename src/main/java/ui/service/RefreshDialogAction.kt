package ui.service

import androidx.activity.OnBackPressedDispatcher

/**
 * Invoking this forwards to onBackPressed of the bound receiver.
 */
internal class RefreshDialogAction(private val boundReceiver: OnBackPressedDispatcher) : () -> Unit by boundReceiver::onBackPressed
