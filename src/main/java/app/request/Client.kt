/*
 * Optional name parts of a client, nested in request bodies.
 */
package app.request

data class Client(
    val firstname: String?,
    val lastname: String?,
    val patronymic: String?,
)
