/*
 * Base for main-thread dispatchers that names itself by identity and hands delayed work to L_2.a.
 */
package app.dispatch2

import Ua.B_2
import Ua.J_2
import Ua.L_2
import Ua.O_2
import Ua.W_2
import Ua.Y_2
import Za.r_2

abstract class MainDispatcher : B_2(), O_2 {
    abstract val immediate: MainDispatcher

    override fun toString(): String {
        // reading W_2.a initializes that class
        val defaultDispatcher = W_2.a
        val main = r_2.a
        val name = if (this === main) {
            "Dispatchers.Main"
        } else {
            // If reading immediate throws UnsupportedOperationException, the value counts as null,
            // so only a match with main can yield a name.
            val mainImmediate = try {
                main.immediate
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (this === mainImmediate) "Dispatchers.Main.immediate" else null
        }
        // An unmatched dispatcher falls back to its simple class name, "@" and J_2.y(this).
        return name ?: javaClass.simpleName + "@" + J_2.y(this)
    }

    override fun y(time: Long, runnable: Runnable, context: q9.g_2): Y_2 =
        L_2.a.y(time, runnable, context)
}
