package app.ride

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A broadcast of the car movement screens ("UpdateRideCarModel", "UpdateVinRideCarModel" ...): hands the intent on. */
class CallbackReceiver(private val callback: (Intent) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = callback(intent)
}
