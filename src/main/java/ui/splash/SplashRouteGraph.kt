/*
 * Renders one of two splash-graph screens chosen by a fixed index and reads the untyped dependency
 * differently in each case.
 */
package ui.splash

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class SplashRouteGraph(
	private val dependency: Any,
	private val navController: NavController,
	private val caseIndex: Int
) : CallbackAction
{
	@Composable
	override operator fun invoke(caller: AnimatedContentScope, entry: NavBackStackEntry)
	{
		// Any index other than 0 casts dependency to DelegateInvokeFunction; a dependency of the
		// wrong type fails with ClassCastException.
		when (caseIndex)
		{
			// Here the back button returns to main with promotions off, while the screen's own
			// continuation returns with them on.
			0 ->
			{
				val viewModel = dependency as SplashViewModel
				BackHandler(onBack = viewModel::returnToMainSkipPromotion)
				StartPromotionScreen(viewModel::navigateToMain, NavigationAction(navController))
			}
			else -> UpcomingTestDriveScreen(dependency as DelegateInvokeFunction, navController.testDriveNavigation(), viewModel = entry::getViewModel)
		}
	}
}
