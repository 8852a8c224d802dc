/*
 * Serves two layouts with one type. The variant chosen at construction decides whether the root is
 * treated as a ConstraintLayout or a CropImageView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;

public final class CropImageBinding implements ViewBinding {
    // Selects the root type: 0 is a ConstraintLayout, otherwise a CropImageView
    public final int variant;

    public final ViewGroup rootView;

    public final View imageView;

    public CropImageBinding(int variant, View imageView, ViewGroup rootView) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        // The root passed to the constructor must be of the type that variant names, or this cast
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (CropImageView) rootView;
        }
    }
}
