/*
 * Shows one of two screens for a navigation destination, picked by the mode given at construction:
 * any nonzero mode shows the vehicle edit screen and zero shows the web page. Both screens pop the
 * back stack on back.
 */
package ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.edit.EditVehicleScreen
import app.premium.showWebPage

class AnimatedPopBackStack(private val mode: Int, private val navController: NavController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        if (mode != 0) {
            EditVehicleScreen(
                    onBack = navController::popBackStack,
                    onEdit = remember(navController) {
                        {
                            navController.navigate(ModificationViewFactory.getScreen())
                        }
                    },
            )
        } else {
            showWebPage(
                    onBackClick = navController::popBackStack,
            )
        }
    }
}
