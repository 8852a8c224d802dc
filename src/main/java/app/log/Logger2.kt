package app.log

import app.logging.LogSink

/** The app's log under the name app.log.Logger2 (see [LogSink]). */
class Logger2 {
    open class Sink : LogSink()

    companion object {
        @JvmField
        val sink: Sink = Sink()
    }
}
