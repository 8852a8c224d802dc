package app.vehicle.list

import androidx.navigation.NavController
import kotlin.jvm.internal.AdaptedFunctionReference

// NavController.popBackStack() adapted to a () -> Unit callback.
class NavigateUpFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * popBackStack returns a Boolean, which is dropped here to fit () -> Unit.
     */
    override fun invoke() {
        (receiver as NavController).popBackStack()
    }
}
