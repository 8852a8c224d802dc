/*
 * Serializable start route for the profile graph; showBack defaults to true.
 */
package app.profile

import kotlinx.serialization.Serializable

@Serializable
data class Profile(val showBack: Boolean = true)
