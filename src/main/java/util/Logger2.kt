package util

import app.logging.LogSink

/** The app's log under the name util.Logger2 (see [LogSink]). */
object Logger2 : LogSink() {
    val instance: LogSink = this
}
