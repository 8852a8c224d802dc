/*
 * Holds a view binding made of a ConstraintLayout root and one AppCompatTextView title. getRoot
 * returns that layout, so the holder works wherever a ViewBinding is expected.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ViewBindingHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView titleView;

    public ViewBindingHolder(ConstraintLayout root,
                             AppCompatTextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
