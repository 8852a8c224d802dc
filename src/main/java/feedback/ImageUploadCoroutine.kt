/*
 * Uploads one feedback image and writes the outcome into the view model's UI state. upload calls
 * repository.getStoredToken with the image through executeWithRetry, passing 3 as the first
 * argument. On success the returned string replaces the slot at uploadingImageIndex as a flagged
 * InputValue. On error a message dialog is set. Either result clears loading and resets
 * uploadingImageIndex to -1.
 */
package feedback

import app.common.RequestResult
import app.ui3.InputValue
import app.ui3.allImagesLoaded
import kotlinx.coroutines.flow.update

class ImageUploadCoroutine(
    val viewModel: FeedbackViewModel,
    val image: String
) {
    suspend fun upload() {
        val imageResponse: RequestResult<String> =
            viewModel.executeWithRetry(
                3,
                block = {
                    viewModel.repository.getStoredToken(image)
                }
            )
        imageResponse.let {
            when (it) {
                is RequestResult.SuccessResult<String> -> {
                    // update may run the lambda more than once when the state changes
                    // concurrently, so the lambda builds a fresh list from currentState each time.
                    viewModel.uiState.update { currentState ->
                        val images =
                            currentState.images.toMutableList().apply {
                                set(
                                    currentState.uploadingImageIndex,
                                    InputValue.Flagged(it.data, true)
                                )
                            }
                        // allImageUploaded is recomputed from the updated list, so it reflects
                        // this upload.
                        currentState.copy(
                            loading = false,
                            images = images,
                            allImageUploaded = images.allImagesLoaded(),
                            uploadingImageIndex = -1
                        )
                    }
                }

                is RequestResult.ErrorResult -> {
                    // On error the images list is left as it was, so the slot keeps its previous
                    // value.
                    viewModel.uiState.update { currentState ->
                        currentState.copy(
                            loading = false,
                            dialog = FeedbackUiState.Dialog.Message(it.text),
                            allImageUploaded = false,
                            uploadingImageIndex = -1
                        )
                    }
                }

                is RequestResult.EmptyResult -> Unit
            }
        }
    }
}
