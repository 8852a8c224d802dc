package app.logging

import android.util.Log

/**
 * The app's log: each call writes one line to logcat under [tag], a Throwable with its stack trace.
 * The app reaches it under several names (Logger, Logger2 in a few packages), all built on this class.
 */
open class LogSink(private val tag: String = "App") {

    fun log(message: Any?) = write(Log.DEBUG, message)

    fun log(message: Any?, priority: Int) = write(priority, message)

    fun d(message: Any?) = write(Log.DEBUG, message)

    fun debug(message: Any?) = write(Log.DEBUG, message)

    fun debug(tag: String, message: Any?) = write(Log.DEBUG, "$tag: ${text(message)}")

    fun info(message: Any?) = write(Log.INFO, message)

    fun w(message: Any?) = write(Log.WARN, message)

    fun warn(message: Any?) = write(Log.WARN, message)

    fun warning(message: Any?) = write(Log.WARN, message)

    fun e(message: Any?) = write(Log.ERROR, message)

    fun error(message: Any?) = write(Log.ERROR, message)

    fun error(tag: String, message: String, throwable: Throwable?) =
        write(Log.ERROR, "$tag: $message\n" + Log.getStackTraceString(throwable))

    fun exception(message: Any?) = write(Log.ERROR, message)

    fun logError(message: Any?) = write(Log.ERROR, message)

    fun logException(message: Any?) = write(Log.ERROR, message)

    /** A cancelled coroutine is routine, so it is logged at debug level. */
    fun cancelled(message: Any?) = write(Log.DEBUG, message)

    fun logCancellation(message: Any?) = write(Log.DEBUG, message)

    private fun text(message: Any?): String =
        if (message is Throwable) Log.getStackTraceString(message) else message.toString()

    private fun write(priority: Int, message: Any?) {
        Log.println(priority, tag, text(message))
    }
}
