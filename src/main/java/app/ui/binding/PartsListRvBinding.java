/*
 * Holds a movement-list row's image and four text views for ProductAdapter; the constructor only
 * stores what the adapter found, and getRoot returns the row's container.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of ProductAdapter's row layout (a car of the movement lists), looked up by the adapter. */
public final class PartsListRvBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView title;
    public final TextView detail;
    public final TextView status;
    public final TextView skladNumber;

    public PartsListRvBinding(ConstraintLayout rootView, ImageView image, TextView title, TextView detail, TextView status, TextView skladNumber) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.detail = detail;
        this.status = status;
        this.skladNumber = skladNumber;
    }

    /**
     * getRoot narrows the return type to ConstraintLayout, so callers reach layout-specific
     * methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
