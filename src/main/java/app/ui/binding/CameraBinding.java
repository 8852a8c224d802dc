/*
 * Holds typed references to the views of the camera screen so callers reach them without looking
 * each one up. The static inflate builds the whole tree from the layout and fills every field
 * once, and getRoot hands back the top ConstraintLayout for the host to show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageButton backButton;

    public final ImageView frameImage;

    public final ImageButton switchButton;

    public final ImageView imageView;

    public final ImageView overlayImage;

    public final PreviewView previewView;

    public final ImageButton captureButton;

    public CameraBinding(ConstraintLayout rootView, ImageButton backButton, ImageView frameImage,
            ImageButton switchButton, ImageView imageView, ImageView overlayImage,
            PreviewView previewView, ImageButton captureButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.frameImage = frameImage;
        this.switchButton = switchButton;
        this.imageView = imageView;
        this.overlayImage = overlayImage;
        this.previewView = previewView;
        this.captureButton = captureButton;
    }

    /** Inflates the camera layout (ru.zennetix.ui.ect.CameraActivity). */
    public static CameraBinding inflate(android.view.LayoutInflater inflater) {
        // No parent is passed, so the root's layout parameters are not resolved against a
        // container, and the caller must attach the returned root itself.
        View view = inflater.inflate(ru.zennetix.R.layout.camera, null, false);
        // requireViewById throws IllegalArgumentException for any id absent from the tree, so a
        // layout missing one of the seven children fails here. The camera_close id is stored as
        // imageView.
        return new CameraBinding((ConstraintLayout) view, view.requireViewById(ru.zennetix.R.id.camera_back),
                view.requireViewById(ru.zennetix.R.id.camera_frame), view.requireViewById(ru.zennetix.R.id.camera_switch),
                view.requireViewById(ru.zennetix.R.id.camera_close), view.requireViewById(ru.zennetix.R.id.camera_overlay),
                view.requireViewById(ru.zennetix.R.id.camera_preview), view.requireViewById(ru.zennetix.R.id.camera_capture));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
