/*
 * Argument-free start destination of the test drive navigation graph.
 */
package testdrive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.testdrive.TestDriveBrands")
data object TestDriveBrands
