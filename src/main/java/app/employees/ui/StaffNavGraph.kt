/*
 * Adds the staff screens to the navigation graph, mapping each typed route to its screen and
 * turning the screen's callbacks into NavController calls. The employee menu's entries become
 * typed destinations here. Any entry not mapped goes to onOtherRoute, and a short "in development"
 * toast shows if that returns false. Screens that must reload after a child screen changes data
 * share the NEED_UPDATE flag through savedStateHandle. The child sets it on the parent's back
 * stack entry, and the parent's needUpdate lambda removes it, so it reads true only once. The
 * calculator and bonus destinations are added by their own builders at the end.
 */
package app.employees.ui

import android.widget.Toast
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.bonus2.SendBonus
import app.bonus2.sendBonusDestinations
import app.calculator.list.DealCalculator
import app.calculator.list.addCalculatorDestinations
import app.colleague.ShareDialog
import app.colleague.ColleagueRoute
import app.dashboard.WorkdayRoute
import app.employee.EmployeeList
import app.fuel.FuelRequestRoute
import app.inventory.InventoryRoute as InventoryCodeRoute
import app.inventory.item.InventoryScreen as InventoryItemScreen
import app.inventory2.inventoryScreen
import app.product.ui.NomenclatureScreen
import app.review.ReviewDialog
import app.ui.screens.Inventory
import app.ui.screens.InventoryCode
import app.ui.screens.InventoryItem
import app.ui.screens.InventoryList
import app.ui.screens.InventoryNomenclature
import app.ui.screens.InventorySheet
import employee.AllEmployeesRoute
import employee.EmployeeBirthday
import employee.EmployeeItem
import employee.EmployeeReview
import inventory.sheet.UsersScreen
import ui.inventory.list.InventoryRoute as InventoryListRoute

/** Set on a back stack entry whose screen must reload what another screen changed. */
private const val NEED_UPDATE = "staff_need_update"

/**
 * The staff screens of the home graph: the employee menu (MainEmployee) and what it opens:
 * inventories (list, task, code entry, item, sheet, nomenclature by QR), colleagues (list, card,
 * review, birthday greeting), the workday (EmployeeSurv), the fuel requests (GasStation) and the deal
 * calculator (DealCalculator, its calculation and comment: addCalculatorDestinations).
 * [onOtherRoute] gets the menu entries the host opens itself (documents, news, work orders ...) and
 * tells whether it did; the others say they are being made.
 */
fun NavGraphBuilder.staffDestinations(navController: NavController, onOtherRoute: (Route) -> Boolean = { false }) {
    // The staff home menu; its back action pops this entry off the stack.
    composable<MainEmployee> {
        val context = LocalContext.current
        EmployeesScreen(onBack = { navController.popBackStack() }, navigateTo = { route ->
            val target: Any? = when (route) {
                Route.Inventory -> InventoryList
                Route.Reports -> EmployeeSurv
                Route.AllEmployees -> EmployeeList(null)
                Route.Schedule -> GasStation
                Route.DealCalculator -> DealCalculator
                Route.BonusTransfer -> SendBonus
                else -> null
            }
            when {
                // The branches are tried in order. A mapped route is opened directly, and only an
                // unmapped one is offered to the host; the toast shows just when the host returns
                // false. For example, Route.Reports opens EmployeeSurv, and an unmapped route that
                // the host handles shows nothing more.
                target != null -> navController.navigate(target)
                !onOtherRoute(route) -> Toast.makeText(context, "В разработке", Toast.LENGTH_SHORT).show()
            }
        })
    }
    // The inventories list: back pops, a row opens that inventory, and a scanned code opens the
    // nomenclature screen.
    composable<InventoryList> {
        InventoryListRoute(
            navigator = { navController.popBackStack() },
            navigateToInventory = { id -> navController.navigate(Inventory(id)) },
            navigateToNomenclature = { code -> navController.navigate(InventoryNomenclature(code)) },
        )
    }
    // remove returns the stored value and clears it, so the flag is true on the first read after
    // it was set and false afterwards; "== true" turns a missing flag (null) into false.
    composable<Inventory> { entry ->
        inventoryScreen(
            needUpdate = { entry.savedStateHandle.remove<Boolean>(NEED_UPDATE) == true },
            navigateBack = { navController.popBackStack() },
            navigateToNewItem = { id -> navController.navigate(InventoryCode(id)) },
            navigateToSheet = { id -> navController.navigate(InventorySheet(id)) },
        )
    }
    // Code entry for an inventory; a found code opens the item screen with the id, the code and
    // whether it was scanned.
    composable<InventoryCode> {
        InventoryCodeRoute(
            navigateBack = { navController.popBackStack() },
            navigateToItem = { id, code, scanned -> navController.navigate(InventoryItem(id, code, scanned)) },
        )
    }
    // The item screen's back action only pops; its navigateToInventory asks the inventory to
    // reload.
    composable<InventoryItem> {
        InventoryItemScreen(
            navigateBack = { navController.popBackStack() },
            navigateToInventory = { id ->
                // Back to the inventory, which reloads what was counted.
                if (navController.popBackStack<Inventory>(inclusive = false)) {
                    // This runs after the pop, so the current entry is the Inventory entry and the
                    // flag lands on the screen that will read it.
                    navController.currentBackStackEntry?.savedStateHandle?.set(NEED_UPDATE, true)
                } else {
                    // No Inventory entry was on the stack, so a new one is opened, and the item
                    // screen is removed so that back from it does not return there.
                    navController.navigate(Inventory(id)) { popUpTo<InventoryItem> { inclusive = true } }
                }
            },
        )
    }
    // The inventory sheet opens code entry with a code already filled in.
    composable<InventorySheet> {
        UsersScreen(
            navigateBack = { navController.popBackStack() },
            navigateToCode = { id, code -> navController.navigate(InventoryCode(id, code)) },
        )
    }
    composable<InventoryNomenclature> { NomenclatureScreen(navigateBack = { navController.popBackStack() }) }
    // The colleague list reads its optional search text from the EmployeeList route; a row opens
    // that colleague's card.
    composable<EmployeeList> {
        AllEmployeesRoute(navigateBack = { navController.popBackStack() }, navigateToEmployee = { id -> navController.navigate(EmployeeItem(id)) })
    }
    // The director link opens another EmployeeItem on top, so cards can stack. needUpdate reads
    // the flag that the review dialog sets, in the same way as the inventory.
    composable<EmployeeItem> { entry ->
        ColleagueRoute(
            navigateBack = { navController.popBackStack() },
            navigateToRating = { id, rating -> navController.navigate(EmployeeReview(id, rating)) },
            navigateToDirector = { id -> navController.navigate(EmployeeItem(id)) },
            navigateToEmployees = { query -> navController.navigate(EmployeeList(query)) },
            navigateToBirthday = { id, phone -> navController.navigate(EmployeeBirthday(id, phone)) },
            needUpdate = { entry.savedStateHandle.remove<Boolean>(NEED_UPDATE) == true },
        )
    }
    // The flag is set on the previous entry before popping, because after the pop
    // previousBackStackEntry would point one entry further back and not at the card that opened
    // the review.
    dialog<EmployeeReview> {
        ReviewDialog(onDismissRequest = {
            navController.previousBackStackEntry?.savedStateHandle?.set(NEED_UPDATE, true)
            navController.popBackStack()
        })
    }
    composable<EmployeeBirthday> { ShareDialog(onDismissRequest = { navController.popBackStack() }) }
    composable<EmployeeSurv> { WorkdayRoute(navigateBack = { navController.popBackStack() }) }
    composable<GasStation> { FuelRequestRoute(navigateBack = { navController.popBackStack() }) }
    // Calculator destinations get a back action that pops the stack.
    addCalculatorDestinations(navController) { navController.popBackStack() }
    sendBonusDestinations(navController)
}
