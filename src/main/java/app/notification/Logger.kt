package app.notification

import app.logging.LogSink

/** The app's log under the name app.notification.Logger (see [LogSink]). */
object Logger : LogSink() {
    @JvmField
    val instance: LogSink = this

    @JvmStatic
    fun getInstance(): LogSink = this
}
