/*
 * View binding for a layout whose root is a ConstraintLayout holding an AppCompatImageView;
 * getRoot hands back the root passed to the constructor.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLayoutBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;

    public DialogLayoutBinding(ConstraintLayout constraintLayout, AppCompatImageView imageView) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
