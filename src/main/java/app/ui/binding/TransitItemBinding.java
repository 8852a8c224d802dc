/*
 * Stores the twelve views of a transit card for TransitAdapter, a smaller set than the task
 * card's, with a single zone text and no manager or status fields; it looks nothing up and only
 * returns the card through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/** The views of TransitAdapter's row layout, looked up by the adapter. */
public final class TransitItemBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView vehicleImage;
    public final TextView titleText;
    public final View divider;
    public final TextView plateText;
    public final TextView regionText;
    public final TextView zoneText;
    /**
     * The parking and sklad lines each have a layout field beside their text field, so a caller
     * can change the whole line or just its text.
     */
    public final LinearLayoutCompat parkingNumLayout;
    public final TextView parkingNumText;
    public final LinearLayoutCompat skladLayout;
    public final TextView skladText;
    public final TextView vinText;

    /**
     * All twelve arguments are positional and seven are TextView, so a swapped pair compiles
     * silently; keep the order of the fields.
     */
    public TransitItemBinding(MaterialCardView rootView, ImageView vehicleImage, TextView titleText, View divider, TextView plateText, TextView regionText, TextView zoneText, LinearLayoutCompat parkingNumLayout, TextView parkingNumText, LinearLayoutCompat skladLayout, TextView skladText, TextView vinText) {
        this.rootView = rootView;
        this.vehicleImage = vehicleImage;
        this.titleText = titleText;
        this.divider = divider;
        this.plateText = plateText;
        this.regionText = regionText;
        this.zoneText = zoneText;
        this.parkingNumLayout = parkingNumLayout;
        this.parkingNumText = parkingNumText;
        this.skladLayout = skladLayout;
        this.skladText = skladText;
        this.vinText = vinText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
