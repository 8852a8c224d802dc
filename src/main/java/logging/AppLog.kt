package logging

import android.util.Log
import app.logging.LogSink

/** The app's log under the name logging.AppLog (see [LogSink]). */
object AppLog : LogSink() {
    val instance: LogSink = this
}

/** One log line at [priority] (android.util.Log's levels) under [tag]. */
fun logMessage(priority: Int, tag: String, message: String) {
    Log.println(if (priority in Log.VERBOSE..Log.ASSERT) priority else Log.DEBUG, tag, message)
}
