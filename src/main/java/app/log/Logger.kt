package app.log

import app.logging.LogSink

/** The app's log under the name app.log.Logger (see [LogSink]). */
object Logger : LogSink()
