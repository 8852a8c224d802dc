/*
 * Route to the date step, carrying the chosen brand and model, plus optional vin and id.
 */
package testdrive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.testdrive.TestDriveDate")
data class TestDriveDate(
    val brand: String,
    val model: String,
    val vin: String? = null,
    val id: String? = null,
)
