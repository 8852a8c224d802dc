/*
 * Holds a required feedback message with an optional theme and an optional list of URLs.
 */
package app.model

data class FeedbackModel(
    val theme: String?,
    val message: String,
    val urls: List<String>?
)
