/*
 * Holds a ConstraintLayout root and two child views, tagged with a variant number that the creator
 * passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ChoiceBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final ConstraintLayout rootView;

    public final View firstView;

    public final View thirdView;

    public ChoiceBinding(ConstraintLayout rootView, View firstView, View thirdView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.thirdView = thirdView;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so the value of variant does not change the result.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
