package app.logging

/** The app's log under the name app.logging.Logger (see [LogSink]). */
open class Logger {
    companion object : LogSink() {
        @JvmField
        val INSTANCE: LogSink = this
    }
}
