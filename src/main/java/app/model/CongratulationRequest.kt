/*
 * Request body holding a single card number stored as a Long.
 */
package app.model

data class CongratulationRequest (
        val card: Long
)
