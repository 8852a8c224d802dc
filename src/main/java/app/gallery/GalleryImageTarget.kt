/*
 * Coil target that writes each load phase into a shared MutableState: LOADING on start, SUCCESS or
 * ERROR on finish. Composables reading that state then recompose; the drawables themselves are
 * discarded.
 */
package app.gallery

import androidx.compose.runtime.MutableState
import android.graphics.drawable.Drawable
import coil.target.Target
import app.ui3.PhotoLoadStatus

internal class GalleryImageTarget(private val imageState: MutableState<PhotoLoadStatus?>) : Target {
    override fun onSuccess(result: Drawable) {
        imageState.value = PhotoLoadStatus.SUCCESS
    }

    override fun onError(error: Drawable?) {
        imageState.value = PhotoLoadStatus.ERROR
    }

    override fun onStart(placeholder: Drawable?) {
        imageState.value = PhotoLoadStatus.LOADING
    }

}
