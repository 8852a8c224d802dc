/*
 * Wraps a receiver as a no-argument callback. Kind 2 reloads a ListViewModel, and any other kind
 * pops a NavController's back stack. The receiver must match the kind, or the cast throws.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.list.ListViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

class NavigationPopReference(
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
            2 -> (receiver as ListViewModel).reload()
            else -> (receiver as NavController).popBackStack()
        }
    }
}
