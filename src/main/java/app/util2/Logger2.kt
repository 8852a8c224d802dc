package app.util2

import app.logging.LogSink

/** The app's log under the name app.util2.Logger2 (see [LogSink]). */
object Logger2 : LogSink()
