/*
 * Binds a detail row built around a GovSignWidget. inflate creates it under a parent without
 * attaching it, then checks eight child ids in a fixed order. An ImageView is required but only
 * tested, so seven children become fields. An absent id stops the chain and is reported by name,
 * and getRoot returns the ConstraintLayout root.
 */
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
import ru.zennetix.R;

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

    public static GovSignDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent provides layout parameters only, and the caller adds
        // the view, as a RecyclerView adapter does.
        View rootView = inflater.inflate(R.layout.gov_sign_detail, parent, false);
        // The image view is required in the layout but not kept as a field
        int id = R.id.arrow;
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow) != null) {
            // id is updated before each lookup so the final throw names the view that was missing.
            // For example, an absent label_text yields R.id.label_text.
            id = R.id.date_text_2;
            // dateText is read from the date_text_2 id.
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text_2);
            if (dateText != null) {
                id = R.id.label_text;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text);
                if (labelText != null) {
                    id = R.id.sign_widget;
                    // The cast requires the sign_widget id to sit on a GovSignWidget, or it throws
                    // ClassCastException.
                    GovSignWidget signWidget = (GovSignWidget) ViewBindings.findChildViewById(rootView, R.id.sign_widget);
                    if (signWidget != null) {
                        id = R.id.manager_text;
                        // statusText is read from manager_text, and titleText, below, from
                        // title_text_3.
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.manager_text);
                        if (statusText != null) {
                            id = R.id.subtitle_text;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                            if (subtitleText != null) {
                                id = R.id.title_text_3;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_3);
                                if (titleText != null) {
                                    id = R.id.amount;
                                    // valueText is read from the amount id.
                                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
                                    if (valueText != null) {
                                        // Reached only after all eight checks pass. The root must
                                        // be a ConstraintLayout, or the cast throws.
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
        // Every failed check lands here. getResourceName expands id into its package:type/name
        // form for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
