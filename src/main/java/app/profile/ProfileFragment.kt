/*
 * Hosts the profile and garage navigation graphs in one Compose navigation host inside a fragment,
 * with Profile(showBack) as the start route. Profile actions go to the activity's back dispatcher,
 * the screen router and the activity's login and main navigation. A request for authorization
 * first shows an info dialog, and confirming it goes to login. The graph's route is stored in
 * currentRoute, and actionScope reports it.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import app.common.navigateToLogin
import app.common.navigateToMain
import app.navhost.NavControllerHostFragment
import app.router.screenRouter
import app.ui.handlers.AlertInfoDialog
import app.vehicle.list.garageGraph

class ProfileFragment : NavControllerHostFragment() {
    /**
     * Read once, on first access; if the arguments bundle or the key is missing, it falls back to
     * true, the same as Profile's default.
     */
    private val showBack: Boolean by lazy { arguments?.getBoolean("showBack", true) ?: true }

    // Route of the graph shown last, reported as the action scope
    private var currentRoute: String = ""

    override val actionSuffix: String = "ProfileFragment"

    /**
     * Reads currentRoute on every access, so it holds no graph route until the content has
     * composed once.
     */
    override val actionScope: String get() = currentRoute

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Composition lives until the fragment's view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            val navController = rememberNavController()

            ComposeNavHost(navController)

            // remember keeps one graph across recompositions, so NavHost is not given a new graph
            // each time.
            val graph = remember {
                navController.createGraph(Profile(showBack)) {
                    val dispatcher = requireActivity().onBackPressedDispatcher
                    profileGraph(
                        navController,
                        dispatcher::onBackPressed,
                        screenRouter()::showBonusPage,
                        screenRouter()::showBonusAdding,
                        screenRouter()::showParkingParent,
                        screenRouter()::showServiceHistory,
                        screenRouter()::showInsuranceHistory,
                        screenRouter()::showManagers,
                        requireActivity()::navigateToLogin,
                        this@ProfileFragment::navigateToAuthorization,
                        requireActivity()::navigateToMain,
                    )
                    // Back from the garage pops this controller's stack, vehicle selection ignores
                    // its second argument, and the five-argument callback does nothing.
                    garageGraph(navController, { navController.popBackStack() }, screenRouter()::showArchiveCars,
                        { id, _ -> screenRouter().showVehicle(id) }, { _, _, _, _, _ -> })
                }
            }

            NavHost(
                navController = navController,
                graph = graph,
            )

            // Runs on every composition; a null route is stored through orEmpty.
            currentRoute = graph.route.orEmpty()
        }
    }

    /**
     * Confirming the dialog opens login on the activity captured when the dialog was shown.
     */
    private fun navigateToAuthorization(text: String) {
        val activity = requireActivity()
        val onOk = { activity.navigateToLogin() }
        val arguments = bundleOf("text" to text, "button" to "\u041e\u043a")
        val dialog = AlertInfoDialog()
        dialog.onConfirm = onOk
        dialog.arguments = arguments
        dialog.show(activity.supportFragmentManager, "AlertInfoOkCallback")
    }
}
