/*
 * Fetches the next batch of image thumbnails for the picker and folds the outcome into the view
 * model's state flow: an error stops paging, and a success appends the items.
 */
package app.camera

import app.common.RequestResult
import app.common.execute

import kotlinx.coroutines.flow.update

internal class ImagePickerLoadMore(private val viewModel: ImagePickerViewModel) {

    suspend operator fun invoke() {
        val state = viewModel.state.value
        val loadMoreResult = execute {
            // The page argument is the item count minus the leading default item. The first load
            // passes 0; after one full batch of 30 the list holds 31 items, so 30 is passed.
            viewModel.repository.loadThumbnails(
                page = state.items.size - 1,
                pageSize = 30,
                size = 500
            )
        }
        when (loadMoreResult) {
            is RequestResult.EmptyResult -> {}

            is RequestResult.ErrorResult -> {
                viewModel.state.update {
                    it.copy(loading = false, canLoadMore = false)
                }
            }

            is RequestResult.SuccessResult -> {
                viewModel.state.update {
                    // A short batch, for example 12 of 30, sets canLoadMore to false.
                    it.copy(
                        loading = false,
                        items = it.items + viewModel.toPickerItems(loadMoreResult.data),
                        canLoadMore = loadMoreResult.data.size == 30
                    )
                }
            }
        }
    }
}
