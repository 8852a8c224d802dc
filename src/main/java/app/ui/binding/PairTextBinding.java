package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Inflates without attaching to parent and checks both text views in order. The exception
     * names the first one not found.
     */
    public static PairTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(2131558439, parent, false);
        int id = 2131362442;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362442);
        if (titleText != null) {
            id = 2131362919;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362919);
            if (valueText != null) {
                // Throws ClassCastException if the layout root is not a RelativeLayout.
                return new PairTextBinding((RelativeLayout) rootView, titleText, valueText);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
