/*
 * Callable holding a FragmentManager that runs the app's clearBackStack extension on it each time
 * it is called.
 */
package ui.bonus.adding

import androidx.fragment.app.FragmentManager
import app.common.clearBackStack

internal class ShowDialogFunction(
    private val fragmentManager: FragmentManager
) : () -> Unit {

    override fun invoke() {
        fragmentManager.clearBackStack()
    }
}
