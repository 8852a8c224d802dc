/*
 * One class serves two layouts, each with four text views. A variant of 0 means a RelativeLayout
 * root, and any other value means a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToggleBinding implements ViewBinding {
    // Selects the root type: 0 is a RelativeLayout, otherwise a ConstraintLayout
    public final int variant;

    public final ViewGroup rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    /**
     * variant is the last argument. It must name the type of the root passed in, because getRoot
     * casts by it.
     */
    public ToggleBinding(ViewGroup rootView, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final View getRoot() {
        // A variant that disagrees with the stored root makes this cast throw ClassCastException.
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
