/*
 * Forwards every broadcast Intent it receives to the supplied callback and ignores the Context.
 */
package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ActionReceiver(val action: (intent: Intent) -> Unit) : BroadcastReceiver() {
    override fun onReceive(ptr: Context, intent: Intent) {
        action(intent)
    }
}
