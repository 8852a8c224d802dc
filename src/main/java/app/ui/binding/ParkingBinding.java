/*
 * Stores the parking screen's root, icon and two item rows as fields and returns the root through
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of the parking layout that app.parking.ParkingFragment keeps (it inflates and checks them itself). */
public final class ParkingBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView icon;
    @NonNull public final LinearLayout first;
    @NonNull public final LinearLayout second;

    public ParkingBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull LinearLayout first,
            @NonNull LinearLayout second) {
        this.root = root;
        this.icon = icon;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
