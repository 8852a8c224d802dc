/*
 * Holds picker state: loading flag, items, pending photo path, paging flag.
 */
package app.camera

data class ImagePickerUiState(
    val loading: Boolean = true,
    val items: List<ImagePickerItem> = listOf(),
    val filePath: String? = null,
    val canLoadMore: Boolean = false
)
