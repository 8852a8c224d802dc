package app.profile.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.common.navigateToLogin
import app.profile.profileSettingsGraph

/**
 * ProfileSettingsFragment's graph, case 8 of the R8-merged `app.actions.NavGraphSetup` (outside the build): the
 * settings and their editors, back through the activity's dispatcher, a revoked session's notice whose «Ок» signs out
 * and restarts the app (ShowAlertFunction), and the login.
 */
class ProfileSettingsGraph(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val navController: NavHostController,
    private val fragment: ProfileSettingsFragment,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val activity = fragment.requireActivity()
        builder.profileSettingsGraph(navController, activity.onBackPressedDispatcher::onBackPressed, ShowAlertFunction(fragment), { activity.navigateToLogin() })
    }
}
