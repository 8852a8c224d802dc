/*
 * Inflates the parking info layout and picks out its back button, title and text, giving the
 * fragment typed fields instead of repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.zennetix.R;

/** The views of the parking_info layout (app.parking.ParkingInfoFragment). */
public final class ParkingInfoBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final View backButton;
    @NonNull public final TextView textTitle;
    @NonNull public final TextView textInfo;

    public ParkingInfoBinding(@NonNull LinearLayout root, @NonNull View backButton, @NonNull TextView textTitle,
            @NonNull TextView textInfo) {
        this.root = root;
        this.backButton = backButton;
        this.textTitle = textTitle;
        this.textInfo = textInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes wait until the fragment
        // attaches the view.
        View view = inflater.inflate(R.layout.parking_info, null, false);
        // The cast fails with ClassCastException on a root that is not a LinearLayout;
        // findViewById yields null for a missing id, and that null passes into the @NonNull
        // parameters unchecked.
        return new ParkingInfoBinding((LinearLayout) view, view.findViewById(R.id.back_button),
                view.findViewById(R.id.text_title), view.findViewById(R.id.text_info));
    }
}
