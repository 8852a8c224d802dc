/*
 * Groups child feedback categories under a childrenType label.
 */
package app.domain

data class FeedbackCategoryData(
    val childrenType: String,
    val children: List<FeedbackCategory>,
)
