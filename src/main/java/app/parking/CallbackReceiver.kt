/*
 * Wraps a no-argument callback as a broadcast receiver that runs it on every received intent,
 * ignoring the intent's contents.
 */
package app.parking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class CallbackReceiver(private val callback: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        callback()
    }
}
