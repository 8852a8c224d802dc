/*
 * Holds a feedback title with optional selections and category data.
 */
package app.domain

data class FeedbackData(
    val title: String,
    val selections: List<String>?,
    val feedbackCategoryData: FeedbackCategoryData?,
)
