/*
 * Creates Handler instances for a Looper, preferring the async variant where one can be reached.
 */
package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    @JvmField
    val DEFAULT_FLAGS: Int = 0

    init {
        // Builds the main-thread dispatcher; a failure yields null and the result is not kept.
        val mainDispatcher = try {
            HandlerMainDispatcher(createAsyncHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            null
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // On API 28 and later, the static Handler.createAsync is called by reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        // Older platforms look up the (Looper, Callback, boolean) constructor and, if it is
        // absent, fall back to a plain Handler(looper).
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Passes no callback and true for the boolean argument.
        return constructor.newInstance(looper, null, true)
    }
}
