/*
 * Serializable record of brand and model, with an optional vin and id that default to null.
 */
package app.testdrive.upcoming

import kotlinx.serialization.Serializable

@Serializable
data class UpcomingTestDriveDate(
    val brand: String,
    val model: String,
    val vin: String? = null,
    val id: String? = null
)
