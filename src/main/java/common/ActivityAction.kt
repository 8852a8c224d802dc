package common

import android.app.Activity

/**
 * The close action of AppActivity's alert dialog. Nothing in the first commit says what it does once the alert is
 * closed, so it does nothing (README: navigator targets).
 */
class ActivityAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
