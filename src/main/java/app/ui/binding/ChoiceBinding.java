package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Its views are typed as plain View, so one class can hold widgets of any type.
 */
public final class ChoiceBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final ConstraintLayout rootView;

    public final View secondText;

    public final View thirdText;

    public ChoiceBinding(ConstraintLayout rootView, View secondText, View thirdText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final View getRoot() {
        // Every variant returns the same root, so variant does not change the result.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
