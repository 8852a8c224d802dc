/*
 * Hosts a Compose navigation graph inside a fragment and starts it at either the manager list or a
 * single item, depending on the fragment's arguments. onCreateView builds a ComposeView whose
 * content creates a NavController and binds it to the host base class. It wraps the activity back
 * dispatcher, the main view and the NavController in small action objects, then registers the
 * list, item, dialog, service and vehicle-list destinations. Once NavHost is composed, the graph
 * route is copied into title, which actionScope returns, so actionScope is empty until the first
 * composition.
 */
package app.manager.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import app.extensions.requireMainView
import app.navhost.NavControllerHostFragment
import app.navigation.animatedComposable
import app.vehicle.list.addVehicleListGraph
import ui.service.addServiceDestinations

class ManagerListFragment : NavControllerHostFragment() {
    override val actionSuffix: String = "ManagerListFragment"
    override val actionScope: String get() = title

    /**
     * Each argument is read once, on first access. A missing bundle or key yields true, so a
     * fragment created without arguments shows the list with both flags on.
     */
    private val showBackFlag: Boolean by lazy { arguments?.getBoolean("showBack", true) ?: true }
    private val showWorkWithFlag: Boolean by lazy { arguments?.getBoolean("showWorkWith", true) ?: true }
    /**
     * A non-null id here picks the start destination below; source is used only when id is
     * present.
     */
    private val itemIdState: String? by lazy { arguments?.getString("id") }
    private val itemSourceState: String? by lazy { arguments?.getString("source") }

    var title: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // just when the view leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle))
            setContent {
                val navController = rememberNavController()
                BindNavController(navController)

                // A passed item id opens that item directly, otherwise the list is shown
                val id = itemIdState
                // For example, arguments holding id "42" and no source start the graph at
                // ManagerItem("42", null) and skip the list entirely.
                val start: Any =
                    if (id == null) ManagerList(showBack = showBackFlag, showWorkWith = showWorkWithFlag)
                    else ManagerItem(id = id, source = itemSourceState)

                val backDispatcher = requireActivity().onBackPressedDispatcher
                // Each action is remembered against the object it wraps, so recomposition reuses
                // the same instance until that dependency changes.
                val onNavigateBack = remember(backDispatcher) { OnBackPressedAction(backDispatcher) }
                val galleryView = requireMainView()
                val navigateToGallery = remember(galleryView) { ShowGalleryAction(galleryView) }
                val alertView = requireMainView()
                val navigateToLoginWarning = remember(alertView) { ShowAlertAction(alertView) }
                val activityDispatcher = requireActivity().onBackPressedDispatcher
                val activityBackAction = remember(activityDispatcher) { ActivityBackPressedAction(activityDispatcher) }
                val archiveView = requireMainView()
                val popBackAction = remember(navController) { PopBackStackAction(navController) }
                val showArchiveAction = remember(archiveView) { ShowArchiveCarsAction(archiveView) }

                // Destinations are keyed by their @Serializable route classes, so start must be an
                // instance of one of the route types registered here.
                val graph = navController.createGraph(startDestination = start) {
                    val navigateToMessage: (String) -> Unit = { }
                    val navigateToService: (String) -> Unit = { route -> navController.navigate(route) }

                    val managerListRoute = AnimatedManagerListRoute(onNavigateBack, navController)
                    animatedComposable<ManagerList> { entry -> with(managerListRoute) { invoke(entry) } }
                    val managerRouteContent = ManagerRouteContent(
                        navController,
                        onNavigateBack,
                        navigateToMessage,
                        navigateToService,
                        navigateToGallery,
                        navigateToLoginWarning
                    )
                    animatedComposable<ManagerItem> { entry -> with(managerRouteContent) { invoke(entry) } }
                    dialog<ManagerDialog> { ManagerDialogContent(navController) }

                    // Service screens get the activity-level back action, a plain stack pop, and a
                    // navigate callback that ignores its two extra arguments.
                    addServiceDestinations(
                        navController,
                        activityBackAction,
                        { navController.popBackStack() },
                        { route, _, _ -> navController.navigate(route) },
                        { requireMainView().showAlert() }
                    )
                    // Vehicle-list screens pop this NavController on back and navigate by route,
                    // discarding the four extra arguments.
                    addVehicleListGraph(
                        navController,
                        popBackAction,
                        showArchiveAction,
                        { _, _ -> },
                        { route, _, _, _, _ -> navController.navigate(route) }
                    )
                }
                NavHost(navController, graph)

                // This is set after NavHost so that actionScope reflects the composed graph; a
                // graph without a route leaves title empty.
                title = graph.route ?: ""
            }
        }
    }
}
