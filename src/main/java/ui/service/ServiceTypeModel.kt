/*
 * Plain display data: an Int image resource with a title and subtitle.
 */
package ui.service

data class ServiceTypeModel(
    val imageResource: Int,
    val title: String,
    val subtitle: String,
)
