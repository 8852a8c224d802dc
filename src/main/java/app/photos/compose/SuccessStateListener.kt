/*
 * Mirrors image load status into a boolean state: true on SUCCESS, false otherwise.
 */
package app.photos.compose

import androidx.compose.runtime.MutableState
import app.ui3.PhotoLoadStatus

class SuccessStateListener(
    private val state: MutableState<Boolean>
) : Function1<PhotoLoadStatus, Unit> {
    override fun invoke(it: PhotoLoadStatus) {
        state.value = it == PhotoLoadStatus.SUCCESS
    }
}
