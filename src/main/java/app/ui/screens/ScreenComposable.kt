/*
 * Shows the users screen as destination content, with back popping the controller's stack.
 */
package app.ui.screens

import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import inventory.sheet.UsersScreen

internal class ScreenComposable(private val controller: NavController) {
        /**
         * NavigateToCallAction is cast to a two-String function type, so a mismatch throws
         * ClassCastException at composition.
         */
        @Composable operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) =
                UsersScreen(navigateBack={ controller.popBackStack() }, navigateToCode=NavigateToCallAction(controller,0) as (String, String) -> Unit)
        }
