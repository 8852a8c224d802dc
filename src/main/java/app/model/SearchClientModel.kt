/*
 * Groups one contact with its list of vehicles. picture, email and img are the only nullable
 * fields, so callers must handle them being absent.
 */
package app.model

data class SearchClientModel(
        val contact: Contact,
        val vehicles: List<Vehicle>
) {
    data class Contact(
            val guid: String,
            val fio: String,
            val phone: String,
            val picture: String?,
            val email: String?
    )
    data class Vehicle(
            val guid: String,
            val brand: String,
            val model: String,
            val year: String,
            val vin: String,
            val numb: String,
            val img: String?
    )
}
