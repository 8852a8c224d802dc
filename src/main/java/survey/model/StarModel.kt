/*
 * Holds one titled star rating, with five stars unless another total is given.
 */
package survey.model

import androidx.compose.runtime.MutableState

/**
 * copy() shares the same MutableState, so setting value changes every copy.
 */
data class StarModel(
    val title: String,
    val value: MutableState<Int>,
    val total: Int = 5,
)
