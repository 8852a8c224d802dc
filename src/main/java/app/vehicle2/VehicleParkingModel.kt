/*
 * Immutable parking data for a vehicle: every field but tooltip may be null, and Period and Tariff
 * pair display text with colours or an Int icon.
 */
package app.vehicle2

import androidx.compose.ui.graphics.Color
import app.client.LocationModel

data class VehicleParkingModel(
    val number: String?,
    val period: Period?,
    val tariff: Tariff?,
    val location: LocationModel?,
    val tooltip: String,
) {

    data class Period(
        val text: String,
        val color: Color,
        val titleColor: Color
    )

    data class Tariff(
        val text: String,
        val paymentIcon: Int
    )
}
