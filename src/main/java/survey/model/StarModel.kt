package survey.model

import parsing.InputValue

/**
 * Total defaults to five stars when the caller gives no count.
 */
data class StarModel(
    val title: String,
    val value: InputValue,
    val total: Int = 5,
)
