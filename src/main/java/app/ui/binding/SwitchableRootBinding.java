/*
 * Holds a container and two views, and getRoot returns the container cast according to layoutType.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class SwitchableRootBinding implements androidx.viewbinding.ViewBinding {

    public final int layoutType;

    @NonNull
    public final ViewGroup container;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    public SwitchableRootBinding(@NonNull ViewGroup container, @NonNull View firstView, @NonNull View secondView, int layoutType) {
        this.layoutType = layoutType;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * A layoutType of 0 casts the container to RelativeLayout, and any other value casts it to
     * LinearLayout. The same object comes back either way, but a container of the other class
     * throws ClassCastException, for example a LinearLayout with layoutType 0.
     */
    @NonNull
    @Override
    public View getRoot() {
        switch (layoutType) {
            case 0:
                return (RelativeLayout) container;
            default:
                return (LinearLayout) container;
        }
    }
}
