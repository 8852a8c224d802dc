package ui.service

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.repository.ApiRequests
import app.router.screenRouter
import app.vehicle.list.garageGraph

class ServiceFragment : Fragment() {
    /**
     * A missing vin or analytics argument becomes an empty string, but requireArguments throws if
     * the fragment has no arguments.
     */
    private val vin by lazy { requireArguments().getString("vin").orEmpty() }
    private val analytics by lazy { requireArguments().getString("analytics").orEmpty() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The controller is remembered, so it survives recomposition.
            val navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = ServiceStart(vin, analytics),
            ) {
                // Without a car, a signed-in client picks one in the garage's list, which goes on to
                // the comment (ServiceComment); with one, the type screen goes on to ServiceDate.
                // Back on the type screen, the first, leaves the flow as system back does.
                addServiceDestinations(
                    navController = navController,
                    navigateBack = requireActivity().onBackPressedDispatcher::onBackPressed,
                    navigateNext = RefreshFragmentAction(requireActivity()),
                    navigateToVehicle = ServiceListLauncher(navController)::invoke,
                    canNavigateToVehicle = { vin.isEmpty() && !ApiRequests.isUserMissing() },
                )
                garageGraph(navController, { navController.popBackStack() }, screenRouter()::showArchiveCars, { _, _ -> },
                    CarServiceLauncher(navController)::invoke)
            }
        }
    }
}
