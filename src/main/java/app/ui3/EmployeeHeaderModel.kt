/*
 * Holds an employee header's optional image, name, status text with its color, and optional job.
 */
package app.ui3

import androidx.compose.ui.graphics.Color

data class EmployeeHeaderModel(
    val image: Image?,
    val name: String,
    val status: Status,
    val job: String?
) {
    data class Status(val text: String?, val color: Color)
    data class Image(val value: String, val cacheKey: String? = null)
}
