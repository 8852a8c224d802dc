/*
 * Pairs an integer image resource with its description text.
 */
package survey.model

data class SmileModel(
    val imageResource: Int,
    val description: String,
)
