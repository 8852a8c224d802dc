/*
 * Picks one of two screens by kind and wires their callbacks from the NavController. Kind 0 shows
 * ItemScreen with back, action and item-navigation handlers, and any other kind shows CodeScreen
 * with back and form handlers. Every callback is created in remember keyed on the navigator or
 * entry, so the same objects survive recomposition.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.codescreen.CodeScreen
import app.entryactions.EntryActionLambda
import app.itemscreen.ItemScreen
import app.navactions.NavActionLambda
import app.navforms.NavFormLambda

class InventoryNavLambda(
    private val navigator: NavController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val onEntry = remember(entry) { EntryActionLambda(entry, 2) }
                val onBack = remember(navigator) {
                    // Any kind other than 2 makes NavigationPopReference pop the navigator's back
                    // stack, so both kind 0 here and kind 4 below act as back.
                    NavigationPopReference(
                        0, navigator, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 0,
                    )
                }
                val onAction = remember(navigator) { NavActionLambda(navigator, 1) }
                val onItem = remember(navigator) { ItemNavigationLambda(navigator, 0) }
                ItemScreen(onEntry, onBack, null, onAction, onItem)
            }
            else -> {
                val onBack = remember(navigator) {
                    NavigationPopReference(
                        0, navigator, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 4,
                    )
                }
                val onForm = remember(navigator) { NavFormLambda(navigator) }
                CodeScreen(onBack, onForm, null)
            }
        }
    }
}
