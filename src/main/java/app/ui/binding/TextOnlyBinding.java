package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * This class is a viewbinder. It binds xml to class.
 */
public final class TextOnlyBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView rootView;


    /**
     * Callers pass an already built TextView, which also serves as the root.
     */
    public TextOnlyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
