/*
 * Renders the end screen. It builds two remembered callbacks and hands them to ShowResultDialog:
 * one sends back presses to the host activity's dispatcher, and the other returns to the start
 * screen for this fragment's survey id.
 */
package app.survey

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ui.survey.end.ShowResultDialog

class EndRoute(
        val fragment: SurveyFragment,
        val navController: NavController
) {
    @Composable
    fun render(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onBackPressedDispatcher = this.fragment.requireActivity().onBackPressedDispatcher
        val onBackPressed = remember(onBackPressedDispatcher) {
            EndBackPressedRef(
                0,
                0,
                OnBackPressedDispatcher::class.java,
                onBackPressedDispatcher,
                "onBackPressed",
                "onBackPressed()V"
            )
        }
        // The lambda puts the survey id in place of "{id}" in the start pattern. popUpTo(0) clears
        // the back stack before navigating, so pressing back from start cannot return to this
        // result screen.
        val onNavigate = remember(this.navController, this.fragment) {
            { navController.navigate(ScreenRoutes.startRoute.replace("{id}", fragment.lazyModel.value)) { popUpTo(0) }; Unit }
        }

        ShowResultDialog(onBackPressed, navigateToStart = onNavigate)
    }
}
