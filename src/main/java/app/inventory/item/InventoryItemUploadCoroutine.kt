/*
 * Uploads one image through the repository with retries and writes the result into the shared
 * state. An error shows a message dialog and disables the buttons. Success replaces the image at
 * uploadingImageIndex with the returned string and recomputes buttonEnabled.
 */
package app.inventory.item

import app.common.RequestResult
import app.ui3.InputValue
import kotlinx.coroutines.flow.update

suspend fun InventoryItemViewModel.upload(viewModel: InventoryItemViewModel, imagePath: String) {
    // An empty result leaves state unchanged, so loading stays as it was.
    when (val result = executeWithRetry(3) { repository.fetchCarSummary(imagePath) }) {
        is RequestResult.EmptyResult -> Unit
        is RequestResult.ErrorResult -> {
            state.update {
                it.copy(
                    loading = false,
                    dialog = InventoryItemUIState.Dialog.Message(result.text),
                    buttonEnabled = false,
                    uploadingImageIndex = -1
                )
            }
        }

        is RequestResult.SuccessResult -> {
            state.update {
                val images = it.images.toMutableList()
                // uploadingImageIndex must be a valid index into images here.
                images[it.uploadingImageIndex] = InputValue.Flagged(result.data as String, true)

                it.copy(
                    loading = false,
                    images = images,
                    uploadingImageIndex = -1,
                    buttonEnabled = viewModel.canSubmit(it.countText, images)
                )
            }
        }
    }
}
