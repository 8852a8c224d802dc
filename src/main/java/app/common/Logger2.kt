package app.common

import app.logging.LogSink

/** The app's log under the name app.common.Logger2 (see [LogSink]). */
object Logger2 : LogSink() {
    val logger: LogSink = this
}
