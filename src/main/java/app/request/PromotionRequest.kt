/*
 * Request body with a required phone and an optional category, email and client.
 */
package app.request

data class PromotionRequest(
    val category: String?,
    val phone: String,
    val email: String?,
    val client: Client?,
)
