/*
 * Stores a photo row's container, image and add button for CarPhotoAdapter; it has the same shape
 * as GalleryBinding but is a separate type, so the two adapters' rows do not share it.
 */
package app.ui.binding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of CarPhotoAdapter's row layout, looked up by the adapter. */
public final class PhotoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final ImageView addButton;

    public PhotoBinding(ConstraintLayout rootView, ImageView image, ImageView addButton) {
        this.rootView = rootView;
        this.image = image;
        this.addButton = addButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
