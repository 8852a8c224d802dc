/*
 * Callback that leaves the vehicle-images screen, given the garage graph's NavController as its
 * receiver.
 */
package app.vehicle.list

import androidx.navigation.NavController

// NavController.popBackStack() adapted to a () -> Unit callback.
class NavigateUpFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    private val receiver: Any?,
    name: String,
    signature: String
) : () -> Unit {

    /**
     * A receiver that is null or not a NavController fails the cast only when invoked.
     */
    override fun invoke() {
        (receiver as NavController).popBackStack()
    }
}
