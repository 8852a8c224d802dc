/*
 * A navigation destination body that picks one of two screens from an index fixed when the
 * callback is built.
 */
package ui.splash

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class AddVehicleCallback(private val navController: NavController, private val caseIndex: Int) : CallbackAction
{
	@Composable
	override fun invoke(caller: AnimatedContentScope, entry: NavBackStackEntry)
	{
		// Index 0 shows the new-version screen; any other index, such as 1 or -1, shows the PIN
		// screen with popBackStack as its callback.
		when (caseIndex)
		{
			0 -> NewVersionScreen(VehicleChangeCallback(navController))
			else -> CreatePinCodeScreen(navController::popBackStack)
		}
	}
}
