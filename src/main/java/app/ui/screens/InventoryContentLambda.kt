/*
 * Renders one of three composable bodies chosen by kind: 0 shows the inventory list, 1 a single
 * pager page, and any other value the details screen. Navigation callbacks are built inside
 * remember keyed on the NavController or back stack entry, so recomposition reuses the same
 * objects until that key changes; scope is never read.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.handlers.ActionLambda
import app.details.DetailsScreen
import app.detailsstate.DetailsState
import app.entries.EntryLambda
import app.inventorylist.InventoryListScreen
import app.pager.PageModel
import app.pager.PagerPage
import app.routes.RouteLambda

class InventoryContentLambda(
    private val kind: Int,
    private val content: Any?,
    private val owner: Any?,
) {
    @Composable
    operator fun invoke(scope: Any, argument: Any) {
        // content, owner and argument are cast to the types the kind expects, and a mismatch
        // throws ClassCastException during composition.
        when (kind) {
            0 -> {
                val navController = owner as NavController
                val onItem = remember(navController) { ListItemNavigationLambda(navController, 0) }
                val onCode = remember(navController) { ListCodeNavigationLambda(navController, 0) }
                InventoryListScreen(content as InventoryListViewModel, null, onItem, onCode)
            }
            1 -> {
                // argument is the page index, and the page is marked current when it equals the
                // pager's currentPage.
                val page = argument as Int
                PagerPage(
                    (content as List<*>)[page] as PageModel,
                    page == (owner as PagerState).currentPage,
                    page,
                )
            }
            else -> {
                val navController = owner as NavController
                val entry = argument as NavBackStackEntry
                val onRoute = remember(navController) { RouteLambda(navController, 2) }
                val onAction = remember(navController) { ActionLambda(navController, 1) }
                val onEntry = remember(entry) { EntryLambda(entry, 9) }
                DetailsScreen(content as DetailsState, onRoute, onAction, onEntry, null)
            }
        }
    }
}
