package app.logging

/** The app's log under the name app.logging.Logger2 (see [LogSink]). */
object Logger2 : LogSink() {
    @JvmField
    val instance: LogSink = this

    @JvmField
    val logger: LogSink = this

    @JvmField
    val log: LogSink = this
}
