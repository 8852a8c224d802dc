/*
 * Route to the models step, keyed by brand; modelCode just returns brand.
 */
package testdrive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.testdrive.TestDriveModels")
data class TestDriveModels(val brand: String) {
    val modelCode: String get() = brand
}
