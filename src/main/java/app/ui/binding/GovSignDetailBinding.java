package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.zennetix.ui.widget.GovSignWidget;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated detail layout. When built by inflate, every field is non-null,
 * because each required lookup must succeed first.
 */
public final class GovSignDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView dateText;

    public final TextView labelText;

    public final GovSignWidget signWidget;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    public GovSignDetailBinding(ConstraintLayout rootView, TextView dateText, TextView labelText,
            GovSignWidget signWidget, TextView statusText, TextView subtitleText,
            TextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.labelText = labelText;
        this.signWidget = signWidget;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching to parent; parent only supplies layout parameters for the root.
     * Throws NullPointerException naming the first required view not found.
     */
    public static GovSignDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(2131558537, parent, false);
        // The image view is required in the layout but not kept as a field
        int id = 2131361895;
        // Each lookup runs only after the previous one succeeded, and id is updated before it, so
        // the exception reports the first missing view in this order.
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131361895) != null) {
            id = 2131361950;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131361950);
            if (dateText != null) {
                id = 2131362049;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131362049);
                if (labelText != null) {
                    id = 2131362216;
                    GovSignWidget signWidget = (GovSignWidget) ViewBindings.findChildViewById(rootView, 2131362216);
                    if (signWidget != null) {
                        id = 2131362314;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131362314);
                        if (statusText != null) {
                            id = 2131362425;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362425);
                            if (subtitleText != null) {
                                id = 2131362436;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362436);
                                if (titleText != null) {
                                    id = 2131362518;
                                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362518);
                                    if (valueText != null) {
                                        // Throws ClassCastException if the layout root is not a
                                        // ConstraintLayout.
                                        return new GovSignDetailBinding((ConstraintLayout) rootView,
                                                dateText, labelText, signWidget, statusText, subtitleText,
                                                titleText, valueText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
