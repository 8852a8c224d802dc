/*
 * Handles the DownloadManager completion broadcast by opening the finished file through
 * IntentUtils, and only logs any exception thrown while opening it.
 */
package ru.zennetix.base

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.IntentUtils
import timber.log.Timber

class DownloadManagerNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // A missing extra defaults to 0, which takeIf rejects, so only ids above 0 reach
            // openDownloadedFile.
            val downloadId = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, 0L
            ).takeIf { it > 0L } ?: return

            context?.let {
                try {
                    IntentUtils.openDownloadedFile(context, downloadId)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
