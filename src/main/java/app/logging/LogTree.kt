/*
 * Forwards each message given to this Logging tree to Logger at error priority.
 */
package app.logging

import android.annotation.SuppressLint
import android.util.Log
import app.logging.Logger

internal class LogTree : Logging.Tree {

    @SuppressLint("LogNotTimber")
    override fun log(message: String) {
        // The level is fixed, so every message logs as an error.
        Logger.log(message, Log.ERROR)
    }
}
