/*
 * Invoking it copies gpsOn into the view model's flag and logs the value.
 */
package app.inventory.item

import app.logging.Logger2

class GpsEnableAction(
    private val viewModel: InventoryItemViewModel,
    private val gpsOn: Boolean
) {
    operator fun invoke() {
        viewModel.flag = gpsOn
        Logger2.debug("GEO: gps on is $gpsOn")
    }
}
