/*
 * Request value carrying an inn, a comment, nested Auto data (model names and count) and nested
 * Contact details.
 */
package app.llc

data class LLCServiceRequest(
    val inn: String,
    val auto: Auto,
    val comment: String,
    val contact: Contact
) {

    data class Auto(
        val models: List<String>,
        val count: Int
    )

    data class Contact(
        val fio: String,
        val phone: String,
        val email: String
    )

}
