/*
 * Registers the employee parking destinations on a NavGraphBuilder and wires each screen's
 * callbacks to the shared NavController. Screens report back through a back-stack entry's
 * SavedStateHandle under one key. popWith stores CHANGED on the previous entry before popping, and
 * the submit step stores CREATED on the list entry before popping to it. The receiving screens
 * read the key with remove, so each result is consumed once.
 */
package app.vehicle3

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.action.SubmitScreen
import app.actions.EmployeeParkingItemScreen
import app.contract.ui.showScreen
import app.equipment.AddVehicleScreen
import app.norvatix.ui.EmployeeParkingClientScreen
import app.parking.edit.EditVehicleScreen
import androidx.compose.runtime.remember
import employee.parking.EmployeeParkingListScreen

/** What a parking screen leaves for the one it returns to (in that entry's saved state). */
private const val PARKING_RESULT = "employee_parking_result"
private const val CHANGED = "changed"
private const val CREATED = "created"

/**
 * Writes to the entry below the current one, so it must run before popBackStack. With no previous
 * entry, the result is dropped and the pop still happens.
 */
private fun NavController.popWith(result: String) {
    previousBackStackEntry?.savedStateHandle?.set(PARKING_RESULT, result)
    popBackStack()
}

/**
 * The employee parking routes (the staff menu's «Управление парковкой»): the contracts, a contract's
 * card and the vehicle swap, and the steps of a new contract (client, vehicle, period, place, submit),
 * which a copy or a prolongation of a contract enters at the last step.
 */
fun NavGraphBuilder.parkingDestinations(navController: NavController) {
    // created is true only when the stored value is CREATED. A CHANGED left by a popped item
    // screen is removed too but yields false.
    composable<EmployeeParkingList> { entry ->
        EmployeeParkingListScreen(
            navigateBack = { navController.popBackStack() },
            navigateToItem = { navController.navigate(EmployeeParkingItem(it)) },
            navigateToNew = { navController.navigate(EmployeeParkingClient) },
            created = { entry.savedStateHandle.remove<String>(PARKING_RESULT) == CREATED },
        )
    }
    // needReload is true for any stored result and clears it. An empty vehicleId is passed on as
    // null.
    composable<EmployeeParkingItem> { entry ->
        EmployeeParkingItemScreen(
            navigateBack = { navController.popWith(CHANGED) },
            navigateToVehicleEditing = { id, vehicleId -> navController.navigate(EmployeeParkingVehicleEditing(id, vehicleId.ifEmpty { null })) },
            needReload = { entry.savedStateHandle.remove<String>(PARKING_RESULT) != null },
            navigateToProlongation = { navController.navigate(EmployeeParkingSubmit(id = it, prolong = true)) },
            navigateToCopying = { navController.navigate(EmployeeParkingSubmit(id = it)) },
        )
    }
    composable<EmployeeParkingVehicleEditing> {
        EditVehicleScreen(navigateBack = { navController.popBackStack() }, navigateNext = { navController.popWith(CHANGED) })
    }
    composable<EmployeeParkingClient> {
        EmployeeParkingClientScreen(
            navigateBack = { navController.popBackStack() },
            navigateNext = { navController.navigate(EmployeeParkingAddVehicle(it)) },
        )
    }
    composable<EmployeeParkingAddVehicle> {
        AddVehicleScreen(
            navigateBack = { navController.popBackStack() },
            navigateNext = { clientId, vehicleId -> navController.navigate(EmployeeParkingPeriod(clientId, vehicleId)) },
        )
    }
    // The content comes from EmployeeParkingDestinationContent, invoked directly with this
    // destination's scope receiver and the entry.
    composable<EmployeeParkingPeriod> { EmployeeParkingDestinationContent(navController)(this, it) }
    composable<EmployeeParkingPlace> {
        // remember keyed on navController keeps one VehicleLocationHandler for as long as the
        // controller stays the same.
        showScreen(
            navigateBack = { navController.popBackStack() },
            navigateNext = remember(navController) { VehicleLocationHandler(navController) },
        )
    }
    // navigateNext finds the list entry by type rather than using the previous entry, because
    // other steps may sit between them. Popping to it non-inclusively removes every step above the
    // list.
    composable<EmployeeParkingSubmit> {
        SubmitScreen(
            navigateBack = { navController.popBackStack() },
            navigateNext = {
                navController.getBackStackEntry<EmployeeParkingList>().savedStateHandle[PARKING_RESULT] = CREATED
                navController.popBackStack<EmployeeParkingList>(inclusive = false)
            },
        )
    }
}
