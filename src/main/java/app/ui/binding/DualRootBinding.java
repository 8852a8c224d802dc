/*
 * Covers two header layouts with one class. Each constructor fixes variant, so it always matches
 * the root type stored, and getRoot casts back to that type. The back and menu views are TextViews
 * in one layout and ImageViews in the other, which is why their fields are typed View.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class DualRootBinding implements ViewBinding {
    // 0 for the RelativeLayout root, 1 for the LinearLayoutCompat root
    public final int variant;

    public final ViewGroup rootView;

    public final TextView titleText;

    public final View backButton;

    public final View menuButton;

    /**
     * RelativeLayout form. It sets variant to 0, and text views serve as the back and menu
     * controls.
     */
    public DualRootBinding(RelativeLayout rootView, TextView titleText, TextView backButton,
            TextView menuButton) {
        variant = 0;
        this.rootView = rootView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.menuButton = menuButton;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (LinearLayoutCompat) rootView;
        }
    }

    /**
     * LinearLayoutCompat form. It sets variant to 1, and its argument order puts titleText last
     * rather than first.
     */
    public DualRootBinding(LinearLayoutCompat rootView, ImageView backButton, ImageView menuButton,
            TextView titleText) {
        variant = 1;
        this.rootView = rootView;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
    }
}
