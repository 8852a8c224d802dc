/*
 * Loads the item view model only when enabled; otherwise returns immediately.
 */
package app.actions

suspend fun EmployeeParkingEffect(isEnabled: Boolean, viewModel: EmployeeParkingItemViewModel) {
    if (isEnabled) viewModel.load()
}
