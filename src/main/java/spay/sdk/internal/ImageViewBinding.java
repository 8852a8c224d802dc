/*
 * Binds a layout whose root is a FrameLayout holding an AppCompatImageView. getRoot returns the
 * frame, and image gives direct access to the image view without a view lookup.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import l4.ViewBinding;

public final class ImageViewBinding implements ViewBinding {
    public final AppCompatImageView image;
    public final FrameLayout rootView;

    public ImageViewBinding(FrameLayout frameLayout, AppCompatImageView appCompatImageView) {
        this.rootView = frameLayout;
        this.image = appCompatImageView;
    }

    @Override // l4.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
