package app.profile.settings

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.common.navigateToLogin
import app.profile.profileSettingsGraph
import app.ui.handlers.AlertInfoDialog

/**
 * ProfileSettingsFragment's graph, case 8 of the R8-merged `app.actions.NavGraphSetup` (outside the build): the
 * settings and their editors, back through the activity's dispatcher, a blocked edit's notice whose «Ок» opens the
 * login (ShowAlertFunction), and the login.
 */
class ProfileSettingsGraph(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val navController: NavHostController,
    private val fragment: Fragment,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val activity = fragment.requireActivity()
        builder.profileSettingsGraph(navController, activity.onBackPressedDispatcher::onBackPressed, { text ->
            val dialog = AlertInfoDialog()
            dialog.onConfirm = { activity.navigateToLogin() }
            dialog.arguments = bundleOf("text" to text, "button" to "\u041e\u043a")
            dialog.show(activity.supportFragmentManager, "AlertInfoOkCallback")
        }, { activity.navigateToLogin() })
    }
}
