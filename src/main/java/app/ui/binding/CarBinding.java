/*
 * Keeps an item_car_detail row's ConstraintLayout root and four of its child views in fields for a
 * view holder. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.zennetix.ui.widget.GovSignWidget;

/**
 * The views of an archived vehicle's row (item_car_detail): its photo, model, plate and VIN.
 */
public final class CarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView model;
    public final GovSignWidget govSign;
    public final TextView vin;

    public CarBinding(@NonNull ConstraintLayout rootView, ImageView image, TextView model, GovSignWidget govSign, TextView vin) {
        this.rootView = rootView;
        this.image = image;
        this.model = model;
        this.govSign = govSign;
        this.vin = vin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
