/*
 * Serializable navigation destination that carries the upcoming test drive's id.
 */
package app.testdrive.upcoming

import kotlinx.serialization.Serializable

@Serializable
data class UpcomingTestDrive(
    val id: String
) {

}
