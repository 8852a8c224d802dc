/*
 * Supplies destination content that shows the nomenclature screen and pops the controller's back
 * stack when that screen navigates back.
 */
package app.ui.screens

import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.product.ui.NomenclatureScreen

internal class BackStackScreenComposable(private val controller: NavController) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        NomenclatureScreen(navigateBack = { controller.popBackStack() })
    }
}
