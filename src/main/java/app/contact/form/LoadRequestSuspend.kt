/*
 * Loads the user record from profileRepository and copies it into uiState. On success it clears
 * loading, shows the data and fills name, phone and email with their error flags; on error it
 * clears loading and puts DismissEvent into dialog.
 */
package app.contact.form

import app.common.RequestResult
import app.common.buildCarTitle
import app.common.digitsOnly
import app.common.isValidEmail
import kotlinx.coroutines.flow.update
import app.contact.form.SpareRequestUIState as SpareRequestUiState

suspend fun SparesRequestViewModel.loadRequest() {
    // An EmptyResult leaves uiState untouched, including the loading flag.
    when (val result = executeWithRetry(3) {
        profileRepository.fetchAuthToken(
            true
        )
    }) {
        is RequestResult.SuccessResult -> {
            val user = result.data
            val nameVal = user.nameNew?.buildCarTitle() ?: ""
            // phoneError is set whenever the digitsOnly result is not exactly 10 characters long,
            // and a null nameNew yields an empty name.
            val phoneVal = user.phone.digitsOnly()
            uiState.update {
                it.copy(
                    loading = false,
                    showData = true,
                    name = nameVal,
                    phone = phoneVal,
                    phoneError = phoneVal.length != 10,
                    email = user.email,
                    emailError = !user.email.isValidEmail()
                )
            }
        }

        is RequestResult.ErrorResult -> {
            uiState.update {
                it.copy(
                    loading = false,
                    dialog = SpareRequestUiState.Event.DismissEvent
                )
            }
        }

        is RequestResult.EmptyResult -> {}
    }
}
