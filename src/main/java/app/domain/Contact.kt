/*
 * Contact record in which the company and image may be null.
 */
package app.domain

data class Contact(
    val id: Long,
    val name: String,
    val phone: String,
    val company: String?,
    val image: String?
)
