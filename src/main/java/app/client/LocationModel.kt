/*
 * Location name with an optional organization, displayed by showLocation.
 */
package app.client

data class LocationModel(
    val name: String,
    val organization: String?
)
