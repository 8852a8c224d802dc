/*
 * Pairs an optional type with required data; both fields are private.
 */
package app.model

data class SearchClientBody(
        private val type: String?,
        private val data: String
)
