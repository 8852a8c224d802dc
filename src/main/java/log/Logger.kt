package log

import app.logging.LogSink

/** The app's log under the name log.Logger (see [LogSink]). */
object Logger : LogSink() {
    @JvmField
    val tree: LogSink = this
}
