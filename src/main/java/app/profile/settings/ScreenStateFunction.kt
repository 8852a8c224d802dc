/*
 * No-argument callback that returns the screen state EmployeeListRepository gives for the given
 * back stack entry.
 */
package app.profile.settings

import app.common.EmployeeListRepository
import androidx.navigation.NavBackStackEntry

class ScreenStateFunction(private val item: NavBackStackEntry) : Function0<Any> {
    override fun invoke(): Any {
        return EmployeeListRepository.screenStateOf(item)
    }
}
