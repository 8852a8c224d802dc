/*
 * Wraps a restartApp(false) call on the given activity as a no-argument callback.
 */
package app.profile.settings

import androidx.fragment.app.FragmentActivity
import app.common.restartApp

class ActivityActionFunction(private val item: FragmentActivity) : Function0<Unit> {
    override fun invoke() {
        item.restartApp(false)
    }
}
