/*
 * Splash destination body that renders SplashComponent with navState.onSignIn(), the shown content
 * and the view model's authorization, next and exit transitions as callbacks.
 */
package ui.splash

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class SplashNavGraph(
	private val navState: NavController,
	private val navigator: SplashViewModel,
	private val splashContent: SplashContent
) : CallbackAction
{
	@Composable
	override operator fun invoke(caller: AnimatedContentScope, entry: NavBackStackEntry) =
		SplashComponent(
			navState.onSignIn(),
			navigator::navigateToAuthorization,
			splashContent,
			navigator::navigateToNext,
			navigator::exit
		)
}
