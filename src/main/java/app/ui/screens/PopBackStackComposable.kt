/*
 * Picks destination content by an integer: 0 shows the inventory route and any other value shows
 * the submit screen, each getting the l_2 value's popBackStack as its back callback.
 */
package app.ui.screens

import S3.l_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.action.SubmitScreen
import app.catalog.NavigateBackStackAction
import app.inventory.InventoryRoute

// Destination content; [type] selects which screen is shown.
internal class PopBackStackComposable(private val value: l_2, private val type: Int) {
        /**
         * type is fixed at construction, so every invocation of this instance takes the same
         * branch.
         */
        @Composable operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) = when (type) {
            0-> InventoryRoute(value::popBackStack, NavigateWithArgsAction(value, 0), null)
            else-> SubmitScreen(value::popBackStack, NavigateBackStackAction(value, 4), modifier=null)
        }
    }
