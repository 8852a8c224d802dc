/*
 * One class serves two row layouts: variant 0 means a LinearLayout root, and any other value means
 * a ConstraintLayout. Children are stored as plain views, and the getters narrow them to the
 * concrete widgets the ConstraintLayout layout holds.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageGroupBinding implements ViewBinding {
    // Selects the root type: 0 is a LinearLayout, otherwise a ConstraintLayout
    public final int variant;

    public final ViewGroup rootView;

    public final ImageView imageView;

    public final View bottomLayout;

    public final View leftView;

    public ImageGroupBinding(ViewGroup rootView, ImageView imageView, View bottomLayout,
            View leftView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.leftView = leftView;
    }

    /** The views under the names the other cars' rows read (app.ui.adapter.CarAdapter, the ConstraintLayout variant). */
    public final de.hdodenhof.circleimageview.CircleImageView getIconImage() {
        // Each getter casts on every call. On a binding whose stored views are of other types, the
        // cast throws ClassCastException.
        return (de.hdodenhof.circleimageview.CircleImageView) imageView;
    }

    public final ru.zennetix.ui.widget.GovSignWidget getFooter() {
        return (ru.zennetix.ui.widget.GovSignWidget) bottomLayout;
    }

    public final android.widget.TextView getOverlayView() {
        return (android.widget.TextView) leftView;
    }

    @Override
    public final View getRoot() {
        // variant must match the root passed to the constructor, or this cast throws.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
