/*
 * After the app's own package is replaced, reads the current launcher icon; if that read throws,
 * it logs the error and switches to the main icon.
 */
package ru.zennetix.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.repository.AppIcon
import app.repository.getCurrentIcon
import app.repository.switchIcon
import timber.log.Timber

class AppUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            if (context == null) return

            try {
                context.getCurrentIcon()
            } catch (e: Exception) {
                Timber.e(e)
                context.switchIcon(AppIcon.MainIcon)
            }
        }
    }
}
