/*
 * Wraps a layout whose root element is itself a TextView and exposes that one view under two field
 * names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.zennetix.R;

/**
 * This class is a viewbinder. It binds xml to class.
 */
public final class InflatedTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView rootView;
    /** The same view under the name the adapters read. */
    public final TextView rootText;


    public InflatedTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        this.rootText = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent so the root gets LayoutParams of the parent's type without being
     * attached to it; the cast needs the layout's root to be a TextView.
     */
    @NonNull
    public static InflatedTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.inflated_text, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new InflatedTextBinding((TextView) root);
    }
}
