/*
 * Lets a navigation destination show ReviewDialog with a back action that pops the
 * NavHostController's back stack. The action is remembered per navigator, so recompositions hand
 * the dialog the same lambda.
 */
package app.manager.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.review2.ReviewDialog

class NavigateBackHandler(
    val navigator: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val onNavigateBack: () -> Unit = remember(navigator) {
            { navigator.popBackStack() }
        }
        ReviewDialog(onNavigateBack)
    }
}
