/*
 * Loads the car's mileage and folds the request outcome into UI state: success fills the field and
 * ends loading, while an error ends loading and raises a dismissing toast.
 */
package app.mileage

import androidx.compose.ui.text.input.TextFieldValue
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.common.lengthAsLong
import kotlin.math.max
import kotlinx.coroutines.flow.update

internal suspend fun MileageDialogViewModel.loadMileage() {

    // An EmptyResult leaves state untouched, so loading keeps its prior value.
    when (val result = req { repository.getCar(carId) }) {

        is SuccessResult -> {
            // Negative mileage values are clamped to zero
            currentMileage = max(result.data.mileageValue, 0)
            // Example: a stored -120 shows as "0" and 45000 as "45000", with the selection taken
            // from lengthAsLong on that text.
            mutableUiState.update {
                it.copy(
                    loading = false,
                    mileage = currentMileage.toString().let { text ->
                        TextFieldValue(text = text, selection = text.lengthAsLong())
                    },
                )
            }
        }

        is ErrorResult -> mutableUiState.update {
            it.copy(
                loading = false,
                event = MileageDialogUIState.MileageDialogEvent.Toast(
                    text = result.text,
                    dismiss = true,
                ).asEvent()
            )
        }

        is EmptyResult -> Unit

    }

}
