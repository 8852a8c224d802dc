/*
 * Immutable client profile holding contact details and a nested list of vehicle records; icon,
 * email, year and number may be null.
 */
package app.domain

data class Client(
    val id: String,
    val name: String,
    val phone: String,
    val icon: String?,
    val email: String?,
    val vehicles: List<Vehicle>,
) {
    data class Vehicle(
        val id: String,
        val model: String,
        val brand: String,
        val year: String?,
        val vin: String,
        val number: String?,
        val icon: String?,
    )
}
