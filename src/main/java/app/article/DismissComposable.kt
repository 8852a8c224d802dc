/*
 * Renders the offer screen for a navigation entry and wires its back action to dismissing the
 * hosting dialog fragment.
 */
package app.article

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class DismissComposable(val dialog: ArticleOfferDialog) {

    @Composable
    fun render(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ArticleOfferScreen(navigateBack = dialog::dismiss)
    }

}
