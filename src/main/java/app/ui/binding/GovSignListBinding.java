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
        View rootView = inflater.inflate(2131558544, parent, false);
        int id = 2131361950;
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, 2131361950);
        if (amountText != null) {
            id = 2131362081;
            TextView dueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362081);
            if (dueText != null) {
                id = 2131362216;
                GovSignWidget signWidget = (GovSignWidget) ViewBindings.findChildViewById(rootView, 2131362216);
                if (signWidget != null) {
                    id = 2131362256;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362256);
                    if (imageView != null) {
                        id = 2131362314;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362314);
                        if (titleText != null) {
                            id = 2131362487;
                            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, 2131362487);
                            if (noteText != null) {
                                id = 2131362518;
                                TextView paidText = (TextView) ViewBindings.findChildViewById(rootView, 2131362518);
                                if (paidText != null) {
                                    id = 2131362945;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362945);
                                    if (subtitleText != null) {
                                        id = 2131362968;
                                        TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, 2131362968);
                                        if (totalText != null) {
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
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
