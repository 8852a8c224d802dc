/*
 * The Manager tab: the managers list, a manager's card and the review of a manager in one
 * navigation host. The first-commit ManagerListFragment.kt builds its graph with composable calls
 * outside composition and missing route contents and stays out of the build (README).
 */
package app.manager.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.contact2.ManagerCardRoute
import app.employees.ManagerListRoute
import app.review2.ReviewDialog

/**
 * Hosts the manager screens in one Compose navigation graph whose start depends on the fragment's
 * arguments: with no "id" it opens the list, and with an "id" it opens that manager's card
 * directly.
 */
class ManagerListFragment : Fragment() {
    /**
     * Missing arguments and a missing key both read as true, so the back button and the work-with
     * option show by default.
     */
    private val showBackFlag: Boolean by lazy { arguments?.getBoolean("showBack", true) ?: true }
    private val showWorkWithFlag: Boolean by lazy { arguments?.getBoolean("showWorkWith", true) ?: true }
    /**
     * A non-null id skips the list; "source" goes along unchanged and may be null.
     */
    private val itemIdState: String? by lazy { arguments?.getString("id") }
    private val itemSourceState: String? by lazy { arguments?.getString("source") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // composition follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val navController = rememberNavController()
                val id = itemIdState
                val start: Any = if (id == null) ManagerList(showBack = showBackFlag, showWorkWith = showWorkWithFlag)
                else ManagerItem(id = id, source = itemSourceState)
                // Hands back navigation to the activity's dispatcher; the list uses it only when
                // its route asks for a back button.
                val activityBack = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                NavHost(navController, startDestination = start) {
                    // needUpdate removes the flag as it reads it, so a refresh asked for by the
                    // card or the review is reported once; an absent flag reads as false.
                    composable<ManagerList> { entry ->
                        val route = entry.toRoute<ManagerList>()
                        ManagerListRoute(
                            onBack = if (route.showBack) activityBack else null,
                            navigateToItem = { managerId -> navController.navigate(ManagerItem(managerId, "list")) },
                            needUpdate = { entry.savedStateHandle.remove<Boolean>(NEED_UPDATE) == true },
                        )
                    }
                    // Before popping, the card hands its needUpdate flag to the entry beneath it;
                    // when popBackStack reports that nothing was popped, the activity's back
                    // handling runs instead.
                    composable<ManagerItem> {
                        ManagerCardRoute(
                            navigateBack = { needUpdate ->
                                navController.previousBackStackEntry?.savedStateHandle?.set(NEED_UPDATE, needUpdate)
                                if (!navController.popBackStack()) activityBack()
                            },
                            navigateToRating = { managerId, rating -> navController.navigate(ManagerReview(managerId, rating)) },
                            navigateToManager = { managerId -> navController.navigate(ManagerItem(managerId)) },
                            onCallback = {},
                            onService = {},
                            onLoginWarning = {},
                        )
                    }
                    // Dismissing the review always marks the entry beneath it for update before
                    // the dialog is popped.
                    dialog<ManagerReview> {
                        ReviewDialog(onDismissRequest = {
                            navController.previousBackStackEntry?.savedStateHandle?.set(NEED_UPDATE, true)
                            navController.popBackStack()
                        })
                    }
                }
            }
        }

    private companion object {
        /**
         * The savedStateHandle key the routes share for the refresh flag.
         */
        const val NEED_UPDATE = "need_update"
    }
}
