/*
 * Tracks broadcast receivers registered on the application context, grouped per view model and
 * keyed by intent action. registerReceiver swaps in a fresh receiver for a view model and action,
 * and unregisterAll undoes every registration held for that view model.
 */
package app.repository

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.navhost.BaseViewModel
import android.app.Application

class BroadcastRegistry(private val appContext: Application) {

    internal val receivers = mutableMapOf<BaseViewModel, MutableMap<String, BroadcastReceiver>>()

    fun registerReceiver(vm: BaseViewModel, action: String, callback: (Intent?) -> Unit, exported: Boolean = false) {
        // Unregistering the old receiver first keeps a repeated registration of the same action
        // from leaving two live receivers that both fire.
        receivers[vm]?.get(action)?.let { appContext.unregisterReceiver(it) }
        val receiver = ActionReceiver(action, callback)
        val actionReceivers = receivers[vm] ?: mutableMapOf()
        actionReceivers[action] = receiver
        receivers[vm] = actionReceivers
        // Not exported by default, so only the app's own broadcasts reach the receiver unless
        // exported is true.
        val flags = if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
        ContextCompat.registerReceiver(appContext, receiver, IntentFilter(action), null, null, flags)
    }

    fun unregisterAll(vm: BaseViewModel) {
        receivers[vm]?.forEach { (_, receiver) ->
            appContext.unregisterReceiver(receiver)
        }
        receivers[vm]?.clear()
        receivers.remove(vm)
    }

    private class ActionReceiver(private val action: String, private val callback: (Intent?) -> Unit) :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Ignores intents with a different action, so the callback sees only the action it was
            // registered for.
            if (intent?.action != action) return
            callback(intent)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: BroadcastRegistry? = null
        @SuppressLint("StaticFieldLeak")
        var context: Application? = null
    }
}
