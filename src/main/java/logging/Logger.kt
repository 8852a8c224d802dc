package logging

import app.logging.LogSink

/** The app's log under the name logging.Logger (see [LogSink]). */
object Logger : LogSink()
