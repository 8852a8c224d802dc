/*
 * Turns broadcasts into a three-valued callback. It passes true when the "external" extra equals
 * "LoadingPhotoStart", false for any other value of that extra and null when the extra is absent.
 * A null intent invokes nothing.
 */
package photos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LoadingPhotoReceiver(onReceive: Function1<Boolean?, Unit>) : BroadcastReceiver() {
    private val callback: Function1<Boolean?, Unit> = onReceive

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            if (intent.hasExtra("external")) {
                if (intent.getStringExtra("external") == "LoadingPhotoStart") {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            } else {
                callback.invoke(null)
            }
        }
    }
}
