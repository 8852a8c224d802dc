package ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import app.employees.ui.Route
import app.contact.llcServiceGraph
import app.spares.sparesNav
import app.employees.ui.staffDestinations
import app.navhost.NavControllerHostFragment
import app.router.screenRouter
import app.vehicle.list.garageGraph
import app.vehicle3.EmployeeParkingList
import app.vehicle3.parkingDestinations
import ui.service.ServiceComment
import ui.service.addServiceDestinations

class MainFragment : NavControllerHostFragment() {
    override val actionScope: String = "main"
    override val actionSuffix: String = "MainFragment"

    companion object {
        /** A link's destination in this graph (AppActivity's link openers), navigated once the home screen shows. */
        var linkRoute by mutableStateOf<((NavHostController) -> Unit)?>(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view is destroyed, not the fragment, so
        // a recreated view gets a fresh composition.
        setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            val navController = rememberNavController()
            ComposeNavHost(navController)

            NavHost(
                    navController = navController,
                    startDestination = "main",
            ) {
                // The route is actionScope, which must stay equal to startDestination "main" or
                // the host has no start screen.
                composable(actionScope) {
                    ScaffoldScreen(navController)
                }
                // The QR button's card code, a dialog route as the home graph registers it.
                dialog("qrcode") { ComposableContent(0, navController)(it) }
                // The bell's notifications, the home graph's own route content.
                composable("notifications") { PopBackStackAnimation(navController)(this, it) }
                // The dealer's contacts and route map (the home graph's "contacts" route).
                composable("contacts") { app.contacts.ContactsScreen(navigateBack = { navController.popBackStack() }) }
                // The staff and employee-parking routes of the home graph (ColleagueDetailsScreenUpdate case 2 stays
                // out, README); the staff menu's «Управление парковкой» as app/lambdas/EventHandler case 9 opens it.
                staffDestinations(navController) { route ->
                    when (route) {
                        Route.ParkingManagement -> navController.navigate(EmployeeParkingList)
                        Route.SecurityService -> (requireActivity() as MainView).openSecurityService()
                        Route.ElectronicDocuments -> (requireActivity() as MainView).openElectronicDocuments()
                        Route.LocalNews -> (requireActivity() as MainView).openLocalNews()
                        Route.InternalPasses -> (requireActivity() as MainView).openInternalPasses()
                        // «Заказ-наряды в работе»: the service in work in the current tab (BonusServiceNavigation kind 1).
                        Route.WorkOrders -> (parentFragment as app.navhost.FragmentHost).let { host -> host.inTab { t -> BonusServiceNavigation(host, 1).invoke(t) } }
                        else -> return@staffDestinations false
                    }
                    true
                }
                parkingDestinations(navController)
                // «Мотосервис» (the menu's ServiceListClick, app/inventory2/NavigationEventHandler case 1) lists the client's
                // motorcycles in the garage's list; the one chosen goes on to the service request as ui/service/CarServiceLauncher
                // does, and the booked request closes the flow back to the home tab.
                garageGraph(navController, { navController.popBackStack() }, screenRouter()::showArchiveCars,
                    { id, _ -> screenRouter().showVehicle(id) },
                    { car, type, _, manager, analytics -> navController.navigate(ServiceComment(type, car.win_zn, analytics, manager)) })
                addServiceDestinations(navController, { navController.popBackStack() }, { navController.popBackStack(actionScope, false) }, { _, _, _ -> }, { false })
                // «Юридическим лицам» (the menu's ServiceClick): the company service request and its brand list.
                llcServiceGraph(navController)
                // «Запчасти» (the menu's Parts event, route "spares"): the spare-parts entry and its request form.
                sparesNav(navController, dismiss = { navController.popBackStack() })
            }
            LaunchedEffect(linkRoute) { linkRoute?.let { linkRoute = null; it(navController) } }
        }
    }
}
