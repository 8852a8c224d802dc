package app.notification

import app.logging.LogSink

/** The app's log under the name app.notification.Logger2 (see [LogSink]). */
object Logger2 : LogSink() {
    @JvmField
    val instance: LogSink = this

    @JvmStatic
    fun getInstance(): LogSink = this
}
