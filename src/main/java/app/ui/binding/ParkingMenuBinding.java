/*
 * Inflates the parking menu and keeps its back button and two item rows, so the fragment reads
 * them as fields rather than searching the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.zennetix.R;

/** The views of the parking_menu layout (app.parking.ParkingMenuFragment). */
public final class ParkingMenuBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final View backButton;
    @NonNull public final LinearLayout firstItem;
    @NonNull public final LinearLayout secondItem;

    public ParkingMenuBinding(@NonNull LinearLayout root, @NonNull View backButton, @NonNull LinearLayout firstItem,
            @NonNull LinearLayout secondItem) {
        this.root = root;
        this.backButton = backButton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ParkingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes apply only once the fragment
        // attaches it.
        View view = inflater.inflate(R.layout.parking_menu, null, false);
        // A root of another type throws ClassCastException here; an absent id gives null, which is
        // stored despite @NonNull.
        return new ParkingMenuBinding((LinearLayout) view, view.findViewById(R.id.back_button),
                view.findViewById(R.id.first_item), view.findViewById(R.id.second_item));
    }
}
