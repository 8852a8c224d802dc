/*
 * Pops the navigation controller's back stack once on every invocation and discards the returned
 * flag.
 */
package catalog.favorite

import androidx.navigation.NavHostController

class ResumeAction(
    private val controller: NavHostController,
) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
