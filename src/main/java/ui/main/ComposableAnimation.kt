/*
 * Destination body that shows an item placeholder. Its pop action swaps the placeholder on the
 * back stack for the calculator screen, built from the given view model and callback.
 */
package ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.bonus.SwitchLambda

class ComposableAnimation(
        private val navController: NavController,
        private val model: FlowViewModel,
        private val onPop: SwitchLambda,
) {

    @Composable
    operator fun invoke(
            scope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry,
    ) {
        ItemPlaceholder(
                onPop = remember(navController, model, onPop) {
                    {
                        // The placeholder is popped first, so the calculator takes its place on
                        // the stack.
                        navController.popBackStack()
                        navController.navigate(AppScreen.Calculator(model, onPop))
                    }
                },
        )
    }
}
