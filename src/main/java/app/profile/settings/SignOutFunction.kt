package app.profile.settings

import androidx.fragment.app.FragmentActivity
import app.common.restartApp
import app.repository.ApiRequests
import app.repository.PinSettings
import app.repository.SessionRepository

/**
 * The sign-out that the «Ок» of a revoked session's notice runs, case 9 of the R8-merged `app.bonus.SupplierAction`
 * (outside the build): clears the PIN settings and the stored session, drops the API session and restarts the app.
 */
class SignOutFunction(
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clear()
        (SessionRepository.instance
            ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")).clearSession()
        ApiRequests.setSession(null)
        activity.restartApp(false)
    }
}
