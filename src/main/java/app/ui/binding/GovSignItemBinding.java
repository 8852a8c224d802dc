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
 * Holds seven views of one list item layout. Every field is non-null when built by inflate.
 */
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

    /**
     * Inflates without attaching to parent; parent only supplies layout parameters. Throws
     * NullPointerException naming the first required view not found.
     */
    public static GovSignItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(2131558559, parent, false);
        // The image view is required in the layout but not kept as a field
        int id = 2131361895;
        // Lookups run in a fixed order, with id set before each, so only the first missing view is
        // reported.
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131361895) != null) {
            id = 2131361950;
            TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, 2131361950);
            if (firstValue != null) {
                id = 2131362049;
                TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, 2131362049);
                if (secondValue != null) {
                    id = 2131362216;
                    GovSignWidget signWidget = (GovSignWidget) ViewBindings.findChildViewById(rootView, 2131362216);
                    if (signWidget != null) {
                        id = 2131362314;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362314);
                        if (subtitleText != null) {
                            id = 2131362425;
                            TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, 2131362425);
                            if (thirdValue != null) {
                                id = 2131362436;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362436);
                                if (titleText != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    return new GovSignItemBinding((ConstraintLayout) rootView, firstValue,
                                            secondValue, signWidget, subtitleText, thirdValue, titleText);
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
