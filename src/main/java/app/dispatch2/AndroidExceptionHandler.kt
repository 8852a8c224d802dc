package app.dispatch2

import Ua.C_2
import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Routes coroutine exceptions to the thread's "preHandler" on Android API < 28.
 *
 * The pre-handler is obtained through a public static
 * `Thread.getUncaughtExceptionPreHandler()` method, looked up once by reflection.
 */
class AndroidExceptionHandler :
    q9.a_2(C_2.a_2.a)
    , C_2 {
    /**
     * Starts as this, which marks "not looked up yet"; after the first call it holds the Method or
     * null, so a failed lookup is cached and never retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    override fun L(exception: Throwable) {
        // From API 28 on, nothing is forwarded and no reflection runs.
        if (Build.VERSION.SDK_INT >= 28) return
        val preHandler = _preHandler.let { current ->
            if (current !== this) {
                current as Method?
            } else {
                val getter = try {
                    val getter = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // A method that is not both public and static is treated as absent.
                    getter.takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                } catch (e: Throwable) {
                    null
                }
                _preHandler = getter
                getter
            }
        }?.invoke(null)
        // If the invoke result is null or not a handler, the exception is dropped here.
        if (preHandler is Thread.UncaughtExceptionHandler) {
            preHandler.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
