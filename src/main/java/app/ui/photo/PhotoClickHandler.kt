package app.ui.photo

import android.view.View
import app.model.BlockPostUser
import photos.PhotoListFragment

/**
 * A camera device picked in a work order's photo list (case 15 of the R8-merged hub app/bottomsheet/SwitchedLambda,
 * which stays out): it becomes the fragment's photoStore, its name shows in the device line and the list closes.
 */
class PhotoClickHandler(private val fragment: PhotoListFragment, private val kind: Int) : (BlockPostUser) -> Unit {
    override fun invoke(device: BlockPostUser) {
        fragment.photoStore = device
        fragment.binding.addPhotoButton.text = device.name
        fragment.binding.recyclerView.visibility = View.GONE
    }
}
