/*
 * Picks destination content by an integer type: 0, 1 and 2 show screens wired to an l_2 value's
 * back stack, and any other value shows the action screen driven by a SplashViewModel.
 */
package app.ui.screens

import S3.l_2
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.bonus2.TransferScreen
import app.inventory.item.InventoryScreen
import app.testdrive.ScreenContent
import app.ui.action.ActionScreen
import ui.main.NavigateMainLambda
import ui.splash.SplashViewModel

// Destination content; [type] selects the screen, [value] is a nav controller or, for the last one, a view model.
internal class RouteComposable(private val value: Any, private val type: Int) {
        @Composable operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) = when (type) {
            // value is cast on each use, so a value of the wrong type throws ClassCastException
            // when this branch composes.
            0-> InventoryScreen(onLogout = (value as l_2)::popBackStack, onLens = null, onBack = NavigateBackAction(value as l_2,0))
            1-> ScreenContent((value as l_2)::popBackStack, NavigateMainLambda(value as l_2,1), modifier = null)
            2-> TransferScreen((value as l_2)::popBackStack, NavigateBackAction(value as l_2,3),modifier=null)
            else-> {
                // The system back press goes to returnToMain, the same callback the action
                // screen's own back action receives.
                BackHandler(onBack = (value as SplashViewModel)::returnToMain)
                ActionScreen(onBack=value::returnToMain, modifier=null)
            }
        }
    }
