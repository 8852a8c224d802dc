/*
 * Client record with required name and phone, and optional icon and email.
 */
package app.client

data class Client(
    val name: String,
    val phone: String,
    val icon: String?,
    val email: String?
)
