/*
 * Forwards every received broadcast to the onUpdate function, ignoring both the context and the
 * intent.
 */
package app.orders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
class UpdateReceiver(val onUpdate: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onUpdate()
    }
}
