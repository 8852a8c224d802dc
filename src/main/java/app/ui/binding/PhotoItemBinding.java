/*
 * Stores ActPhotoAdapter's row container, photo and add view as final fields set once in the
 * constructor; getRoot returns the container as ConstraintLayout, so callers need no cast.
 */
package app.ui.binding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of ActPhotoAdapter's row layout, looked up by the adapter. */
public final class PhotoItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView photoImage;
    public final ImageView addView;

    public PhotoItemBinding(ConstraintLayout rootView, ImageView photoImage, ImageView addView) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.addView = addView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
