/*
 * Request value with inn, integer type, Contact details, and nullable comment and url list.
 */
package app.llc

data class LLCSparesRequest(
    val inn: String,
    val type: Int,
    val comment: String?,
    val contact: Contact,
    val urls: List<String>?
) {
    data class Contact(
        val fio: String,
        val phone: String,
        val email: String
    )
}
