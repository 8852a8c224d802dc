package logging

import app.logging.LogSink

/** The app's log under the name logging.Logger2 (see [LogSink]). */
class Logger2 {
    companion object : LogSink() {
        @JvmField
        val INSTANCE: LogSink = this

        @JvmField
        val instance: LogSink = this

        @JvmField
        val tree: LogSink = this
    }
}
