/*
 * Holds what a vehicle row shows: optional icon, model name and number.
 */
package app.client

data class Vehicle(
    val icon: String?,
    val model: String,
    val number: String?,
)
