/*
 * Renders the start screen. It builds three remembered callbacks and passes them to Content: a
 * back press routed to the activity's dispatcher, a phone call made with the fragment's context,
 * and navigation to the survey route. Each remember key rebuilds a callback only when its
 * dispatcher, context, controller or fragment changes.
 */
package app.survey

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.IntentUtils
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.survey.ui.Content

class StartRoute(
        val fragment: SurveyFragment,
        val navController: NavController
) {
    @Composable
    fun render(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onBackPressedDispatcher = this.fragment.requireActivity().onBackPressedDispatcher
        val onBackPressed = remember(onBackPressedDispatcher) {
            StartBackPressedRef(
                0,
                0,
                OnBackPressedDispatcher::class.java,
                onBackPressedDispatcher,
                "onBackPressed",
                "onBackPressed()V"
            )
        }
        val context = this.fragment.requireContext()
        val onCallPhone = remember(context) {
            StartCallPhoneRef(
                0,
                1,
                IntentUtils::class.java,
                context,
                "callDefaultPhone",
                "callDefaultPhone(Landroid/content/Context;)V"
            )
        }
        // Replaces "{id}" with the fragment's survey id and "{total}" with the given count; for
        // example, total 5 puts "5" in the query. Unlike the end route, nothing is popped, so back
        // returns here.
        val onNavigate = remember(this.navController, this.fragment) {
            { total: Int -> navController.navigate(ScreenRoutes.surveyRoute.replace("{id}", fragment.lazyModel.value).replace("{total}", total.toString())) }
        }

        Content(onBackPressed, onCallPhone, onNavigate)
    }
}
