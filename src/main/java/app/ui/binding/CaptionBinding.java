/*
 * Wraps a layout whose root is a single TextView and exposes it under two field names that point
 * to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import ru.zennetix.R;

public final class CaptionBinding implements ViewBinding {
    public final TextView rootView;
    /** The same view under the name the adapters read. */
    public final TextView rootText;

    public CaptionBinding(TextView rootView) {
        this.rootView = rootView;
        this.rootText = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CaptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters and the view is not
        // added, so the caller, such as a list adapter, inserts it.
        View rootView = inflater.inflate(R.layout.caption, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CaptionBinding((TextView) rootView);
    }
}
