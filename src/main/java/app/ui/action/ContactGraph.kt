package app.ui.action

import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.lambdas.PromotionItem

/**
 * ContactFragment's graph (a promotion opened over the main screen, `ui.main.PromoNavigation`): the promotion's page;
 * its back leaves the fragment.
 */
fun NavGraphBuilder.contactGraph(navController: NavHostController, fragment: Fragment) {
    composable<PromotionItem> { ActionScreen({ fragment.parentFragmentManager.popBackStack() }) }
}
