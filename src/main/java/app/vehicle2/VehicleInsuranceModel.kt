/*
 * Holds the colours and texts that one VehicleInsuranceItem row draws.
 */
package app.vehicle2

import androidx.compose.ui.graphics.Color

data class VehicleInsuranceModel(
    val backgroundColor: Color,
    val iconColor: Color,
    val iconLabel: String,
    val title: String,
    val subtitle: String
)
