/*
 * Binds a list row holding a GovSignWidget and eight other views. inflate checks nine ids in a
 * fixed order and keeps every view it finds, with none tested and then dropped. The first absent
 * id stops the chain and is named in the exception, and getRoot returns the ConstraintLayout root.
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

public final class GovSignListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView amountText;

    public final TextView dueText;

    public final GovSignWidget signWidget;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView noteText;

    public final TextView paidText;

    public final TextView subtitleText;

    public final TextView totalText;

    public GovSignListBinding(ConstraintLayout rootView, TextView amountText, TextView dueText,
            GovSignWidget signWidget, ImageView imageView, TextView titleText, TextView noteText,
            TextView paidText, TextView subtitleText, TextView totalText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.dueText = dueText;
        this.signWidget = signWidget;
        this.imageView = imageView;
        this.titleText = titleText;
        this.noteText = noteText;
        this.paidText = paidText;
        this.subtitleText = subtitleText;
        this.totalText = totalText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GovSignListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent supplies only layout parameters and the caller adds
        // the row.
        View rootView = inflater.inflate(R.layout.gov_sign_list, parent, false);
        // id always names the lookup in progress, so the throw reports the view that was missing.
        // For example, if note_text is absent, the message names note_text.
        int id = R.id.date_text_2;
        // amountText is read from the date_text_2 id.
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text_2);
        if (amountText != null) {
            id = R.id.due_text;
            TextView dueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.due_text);
            if (dueText != null) {
                id = R.id.sign_widget;
                // The cast requires a GovSignWidget under sign_widget.
                GovSignWidget signWidget = (GovSignWidget) ViewBindings.findChildViewById(rootView, R.id.sign_widget);
                if (signWidget != null) {
                    id = R.id.image_2;
                    // imageView is read from image_2, and titleText, below, from manager_text.
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_2);
                    if (imageView != null) {
                        id = R.id.manager_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.manager_text);
                        if (titleText != null) {
                            id = R.id.note_text;
                            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, R.id.note_text);
                            if (noteText != null) {
                                id = R.id.amount;
                                // paidText is read from the amount id, and subtitleText, below,
                                // from title.
                                TextView paidText = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
                                if (paidText != null) {
                                    id = R.id.title;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                    if (subtitleText != null) {
                                        id = R.id.sklad_number;
                                        // totalText is read from sklad_number.
                                        TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sklad_number);
                                        if (totalText != null) {
                                            // Built only when all nine lookups succeed. A
                                            // non-ConstraintLayout root makes the cast throw.
                                            return new GovSignListBinding((ConstraintLayout) rootView,
                                                    amountText, dueText, signWidget, imageView, titleText,
                                                    noteText, paidText, subtitleText, totalText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check lands here with id still set to the absent view, and getResourceName
        // expands it for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
