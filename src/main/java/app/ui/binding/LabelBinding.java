/*
 * Wraps a layout made of a lone TextView, which is returned as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    public final TextView rootView;

    public LabelBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
