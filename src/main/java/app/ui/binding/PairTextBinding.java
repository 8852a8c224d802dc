/*
 * Binds a row of two texts. inflate builds it under a parent without attaching it, then requires
 * title_text_4 and message_text before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import ru.zennetix.R;

public final class PairTextBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView titleText;

    public final TextView valueText;

    public PairTextBinding(RelativeLayout rootView, TextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PairTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the caller is left to insert the row into the parent.
        View rootView = inflater.inflate(R.layout.pair_text, parent, false);
        // id records the lookup under way, so the throw names message_text when only the second
        // view is missing.
        int id = R.id.title_text_4;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_4);
        if (titleText != null) {
            id = R.id.message_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
            if (valueText != null) {
                // titleText comes from title_text_4, and valueText from message_text. The root
                // must be a RelativeLayout, or the cast throws.
                return new PairTextBinding((RelativeLayout) rootView, titleText, valueText);
            }
        }
        // Reached when either lookup fails. getResourceName expands id into its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
