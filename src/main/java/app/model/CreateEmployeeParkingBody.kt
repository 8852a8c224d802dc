/*
 * Immutable value grouping contact, vehicle, parking, rate and place strings with a nested
 * begin/end period.
 */
package app.model

data class CreateEmployeeParkingBody(
    val contact: String,
    val vehicle: String,
    val period: Period,
    val parking: String,
    val rate: String,
    val place: String
) {
    data class Period(
        val begin: String,
        val end: String
    )
}
