/*
 * Sets an AppCompatImageView's drawable to what a2.f_2.a_2.a returns when given the view's
 * Resources, the resource ID and null.
 */
package spay.sdk.internal;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageViewUtils {
    public static final void setDrawableFromResource(final AppCompatImageView appCompatImageView, final int n) {
        final Resources resources = appCompatImageView.getResources();
        final ThreadLocal<TypedValue> typedValue = a2.f_2.a;
        appCompatImageView.setImageDrawable(a2.f_2.a_2.a(resources, n, null));
    }
}
