package app.util

import app.logging.Logger2

/** Writes a value to the app's log (debug). */
fun logcat(message: Any?) {
    Logger2.d(message)
}
