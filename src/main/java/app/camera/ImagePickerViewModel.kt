/*
 * Loads the first page of images into the UI state. On success or error, an empty placeholder item
 * is put first to serve as the camera cell.
 */
package app.camera

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImagePickerViewModel : SimpleViewModel() {

    private val repository: ImagePickerRepository = ImagePickerRepositoryImpl(context)

    private fun load() {
        viewModelScope.launch {
            // Asks for 30 items from offset 0, and a full page of 30 marks that more may follow.
            // An empty result leaves the state unchanged, so loading stays true.
            when (val images = execute { repository.getImages(0, 30, 500) }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> _uiState.update {
                    it.copy(loading = false, items = mutableListOf(ImagePickerItem()))
                }
                is RequestResult.SuccessResult -> _uiState.update {
                    it.copy(
                        loading = false,
                        items = listOf(ImagePickerItem()) + images.data.toPickerItems(),
                        canLoadMore = images.data.size == 30
                    )
                }
            }
        }
    }
}
