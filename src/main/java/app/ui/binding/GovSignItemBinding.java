/*
 * Binds a compact row around a GovSignWidget. inflate checks seven ids in order under a parent it
 * does not attach to, and keeps six of the views. The ids match those of the detail layout minus
 * amount, but the fields take different names. A missing id ends the chain with an exception
 * naming it.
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

public final class GovSignItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView firstValue;

    public final TextView secondValue;

    public final GovSignWidget signWidget;

    public final TextView subtitleText;

    public final TextView thirdValue;

    public final TextView titleText;

    public GovSignItemBinding(ConstraintLayout rootView, TextView firstValue,
            TextView secondValue, GovSignWidget signWidget, TextView subtitleText,
            TextView thirdValue, TextView titleText) {
        this.rootView = rootView;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.signWidget = signWidget;
        this.subtitleText = subtitleText;
        this.thirdValue = thirdValue;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GovSignItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only lends layout parameters. The returned root still has to be added by the
        // caller.
        View rootView = inflater.inflate(R.layout.gov_sign_item, parent, false);
        // The image view is required in the layout but not kept as a field
        int id = R.id.arrow;
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow) != null) {
            // Each assignment to id comes before its lookup, so the throw names the check that
            // failed. For example, with no sign_widget, id stays at R.id.sign_widget.
            id = R.id.date_text_2;
            // firstValue is read from date_text_2, and secondValue, below, from label_text.
            TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text_2);
            if (firstValue != null) {
                id = R.id.label_text;
                TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text);
                if (secondValue != null) {
                    id = R.id.sign_widget;
                    GovSignWidget signWidget = (GovSignWidget) ViewBindings.findChildViewById(rootView, R.id.sign_widget);
                    if (signWidget != null) {
                        id = R.id.manager_text;
                        // subtitleText is read from manager_text, and thirdValue, below, from
                        // subtitle_text.
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.manager_text);
                        if (subtitleText != null) {
                            id = R.id.subtitle_text;
                            TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                            if (thirdValue != null) {
                                id = R.id.title_text_3;
                                // titleText is read from title_text_3.
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_3);
                                if (titleText != null) {
                                    // Reached only after all seven checks succeed. A root that is
                                    // not a ConstraintLayout makes the cast throw
                                    // ClassCastException.
                                    return new GovSignItemBinding((ConstraintLayout) rootView, firstValue,
                                            secondValue, signWidget, subtitleText, thirdValue, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. getResourceName converts the last id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
