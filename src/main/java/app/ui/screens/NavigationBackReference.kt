/*
 * Wraps a receiver as a no-argument callback. Kind 3 hides a VisibilityState by setting it
 * invisible, and any other kind pops a NavController's back stack, discarding the Boolean result.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.state.VisibilityState
import kotlin.jvm.internal.AdaptedFunctionReference

class NavigationBackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (receiver as VisibilityState).setVisible(false)
            else -> (receiver as NavController).popBackStack()
        }
    }
}
