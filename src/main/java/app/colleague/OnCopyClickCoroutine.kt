/*
 * Hides the copied popup after 1500 ms, suspending the caller for that whole time.
 */
package app.colleague

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun onCopyClickCoroutine(viewModel: BirthdayDialogViewModel) {
    delay(1500)
    viewModel.state.update {
        it.copy(showCopiedPopup = false)
    }
}
