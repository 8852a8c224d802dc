package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Shared by two layouts with different roots. bottomLayout and leftView are typed loosely so
 * either layout's widgets fit.
 */
public final class ImageGroupBinding implements ViewBinding {
    // Selects the root type: 0 is a LinearLayout, otherwise a ConstraintLayout
    public final int variant;

    public final ViewGroup rootView;

    public final ImageView imageView;

    public final ViewGroup bottomLayout;

    public final View leftView;

    public ImageGroupBinding(ViewGroup rootView, ImageView imageView, ViewGroup bottomLayout,
            View leftView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.leftView = leftView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                // variant 0 needs a LinearLayout root. Any other value needs a ConstraintLayout,
                // or getRoot throws ClassCastException.
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
