/*
 * Renders the survey screen. It reads the survey id and the page total, then builds remembered
 * callbacks for back press, moving to the end route, calling the phone and returning to start. It
 * passes them, along with the controller, to SurveyRootComponent.
 */
package app.survey

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.IntentUtils
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui2.SurveyRootComponent

class SurveyRoute(
        val fragment: SurveyFragment,
        val navController: NavController
) {
    @Composable
    fun render(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val value = (this.fragment.lazyModel.value as String)
        // The ?: 1 fallback applies only when the arguments bundle is null. If the bundle exists
        // but has no "total", getInt returns 0.
        val total = entry.arguments?.getInt("total") ?: 1

        val onBackPressedDispatcher = fragment.requireActivity().onBackPressedDispatcher
        val onBackPressed = remember(onBackPressedDispatcher) {
            SurveyBackPressedRef(
                0,
                0,
                OnBackPressedDispatcher::class.java,
                onBackPressedDispatcher,
                "onBackPressed",
                "onBackPressed()V"
            )
        }
        // The lambda captures value from this composition. Because value comes from the fragment's
        // cached lazy, it stays the same for as long as the remember key holds.
        val onNext = remember(this.navController, this.fragment) {
            { navController.navigate(ScreenRoutes.endRoute.replace("{id}", value)) }
        }
        val context = this.fragment.requireContext()
        val onCallPhone = remember(context) {
            SurveyCallPhoneRef(
                0,
                1,
                IntentUtils::class.java,
                context,
                "callDefaultPhone",
                "callDefaultPhone(Landroid/content/Context;)V"
            )
        }
        // With inclusive set to false, this pops every entry above the start route and leaves
        // start on top. If start is not on the stack, nothing is popped. The trailing Unit makes
        // the lambda a () -> Unit.
        val onComplete = remember(this.navController) {
            { navController.popBackStack(ScreenRoutes.startRoute, false); Unit }
        }

        SurveyRootComponent(
            value,
            total,
            this.navController,
            onBackPressed,
            onNext,
            onCallPhone,
            onComplete
        )
    }
}
