/*
 * Calls the view model's load only when created with enabled set to true.
 */
package app.parking.screen

class AutoDrivewayEffect(
    private val enabled: Boolean,
    private val viewModel: VehicleItemViewModel
) {
    suspend operator fun invoke() {
        if (enabled) {
            viewModel.load()
        }
    }
}
