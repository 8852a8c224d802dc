package app.survey

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.blockpost.DeferredActionLambda
import app.navigation.NavBackStackEntry2
import app.navigation.NavController
import app.navigation.NavScope
import ui.survey.end.ShowResultDialog

class EndRoute(
        val fragment: SurveyFragment,
        val navController: NavController
) {
    @Composable
    fun render(scope: NavScope, entry: NavBackStackEntry2) {
        // requireActivity throws if the fragment is detached.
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
        val onNavigate = remember(this.navController, this.fragment) {
            DeferredActionLambda(3, this.navController, this.fragment)
        }

        // The second callback is passed as null here, whereas the start and survey screens wire a
        // phone-call action.
        ShowResultDialog(onBackPressed, null, onNavigate)
    }
}
