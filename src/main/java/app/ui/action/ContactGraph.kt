package app.ui.action

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.lambdas.PromotionItem

/**
 * ContactFragment's graph (ui/main/PromoNavigation kind 0 opens the fragment on a promotion's id): the promotion's page,
 * its start; back from it leaves the fragment, as PromotionListFragment's graph leaves its own.
 */
fun NavGraphBuilder.contactGraph(navController: NavController, fragment: Fragment) {
    composable<PromotionItem> {
        ActionScreen({ if (!navController.navigateUp()) fragment.requireActivity().onBackPressedDispatcher.onBackPressed() })
    }
}
