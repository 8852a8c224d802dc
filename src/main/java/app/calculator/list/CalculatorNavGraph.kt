/*
 * Registers three typed routes on a nav graph: the list, an item screen and a comment dialog. The
 * list passes an id to open an item. The item reads that id from its back stack entry and opens
 * the comment with the id and a submit flag. The comment either pops itself or unwinds to the
 * list.
 */
package app.calculator.list

import androidx.compose.runtime.remember

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute

import app.approval.ApprovalRoute

import app.comment.CommentScreen

import app.navigation.ScreenTransitions

fun NavGraphBuilder.addCalculatorDestinations(
    navController: NavController,
    onBack: () -> Unit,
) {
    composable<DealCalculator>(
        enterTransition = ScreenTransitions.enterTransition,
        exitTransition = ScreenTransitions.exitTransition,
        popEnterTransition = ScreenTransitions.popEnterTransition,
        popExitTransition = ScreenTransitions.popExitTransition,
    ) {
        // Remembered per controller so the screen receives a stable callback.
        val navigateToItem: (String) -> Unit = remember(navController) {
            { id -> navController.navigate(DealCalculatorItem(id)) }
        }
        DealCalculatorScreen(onBack, navigateToItem, null)
    }

    composable<DealCalculatorItem>(
        enterTransition = ScreenTransitions.enterTransition,
        exitTransition = ScreenTransitions.exitTransition,
        popEnterTransition = ScreenTransitions.popEnterTransition,
        popExitTransition = ScreenTransitions.popExitTransition,
    ) { entry ->
        val navigateToComment: (String, Boolean) -> Unit = remember(navController) {
            { id, submit -> navController.navigate(DealCalculatorComment(id, submit)) }
        }
        // Decodes the id from this entry's route arguments each time it is called.
        val readItemId: () -> String = remember(entry) {
            { entry.toRoute<DealCalculatorItem>().id }
        }
        ApprovalRoute(onBack, navigateToComment, null, readItemId)
    }

    // Comment is shown as a dialog with default dialog properties
    dialog<DealCalculatorComment> {
        val navigateUp: () -> Unit = remember(navController) {
            NavigateUpAction(navController)
        }
        val returnToList: () -> Unit = remember(navController) {
            {
                // This fails when the list was never on the stack, as when the fragment started at
                // an item. For example, [Item(a), Comment(a, true)] becomes [DealCalculator],
                // because popping up to Item inclusively also removes the dialog above it.
                if (!navController.popBackStack<DealCalculator>(inclusive = false)) {
                    navController.navigate(DealCalculator) {
                        popUpTo<DealCalculatorItem> { inclusive = true }
                    }
                }
            }
        }
        CommentScreen(navigateUp, returnToList, null)
    }
}
