/*
 * Lists the fixed screens the employee menu can navigate to. Each is a singleton case of a sealed
 * interface, so a when over them can be exhaustive, and a menu row's Route payload is one of
 * these.
 */
package app.employees.ui

sealed interface Route{
    object WorkOrders : Route
    object Schedule : Route
    object Inventory : Route
    object AllEmployees : Route
    object InternalPasses : Route
    object BonusTransfer : Route
    object ElectronicDocuments : Route
    object LocalNews : Route
    object HrDepartment : Route
    object Management : Route
    object SecurityService : Route
    object Reports : Route
    object DealCalculator : Route
    object ParkingManagement : Route

}
