/*
 * Holds the twenty-seven views of a task card for ItemAdapter, which finds them in the row and
 * passes them in one constructor call; the class only stores them and returns the MaterialCardView
 * through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/** The views of ItemAdapter's row layout, looked up by the adapter. */
public final class TaskItemBinding implements ViewBinding {
    public final MaterialCardView rootView;
    /**
     * The manager fields come in from/to pairs, with an icon, name, date and post view for each
     * side, so each side of the card has its own set of views.
     */
    public final ImageView managerFromIcon;
    public final ImageView managerToIcon;
    public final ImageView vehicleImage;
    public final TextView titleText;
    /**
     * divider and separator are both plain Views kept as separate fields, so the card has two such
     * views that the caller can treat independently.
     */
    public final View divider;
    public final View separator;
    public final TextView plateText;
    public final TextView regionText;
    public final TextView zoneInText;
    public final TextView zoneOutText;
    public final TextView managerFromText;
    public final TextView managerToText;
    public final TextView managerFromDateText;
    public final TextView managerToDateText;
    public final TextView managerFromPostText;
    public final TextView managerToPostText;
    /**
     * Each of the parking number and sklad lines has both a LinearLayoutCompat field and a
     * TextView field, so a caller can change the line as a whole or just its text.
     */
    public final LinearLayoutCompat parkingNumLayout;
    public final TextView parkingNumText;
    public final LinearLayoutCompat skladLayout;
    public final TextView skladText;
    public final ImageView statusIcon;
    public final TextView requiredTimeText;
    public final TextView statusText;
    public final TextView requiredDateText;
    public final TextView vinText;
    public final TextView requiredReasonText;

    /**
     * The constructor takes twenty-seven positional arguments, most of them TextView; the compiler
     * cannot tell two TextViews apart, so swapping neighbours such as managerFromDateText and
     * managerToDateText still compiles, and callers must match this order exactly.
     */
    public TaskItemBinding(MaterialCardView rootView, ImageView managerFromIcon, ImageView managerToIcon, ImageView vehicleImage, TextView titleText, View divider, View separator, TextView plateText, TextView regionText, TextView zoneInText, TextView zoneOutText, TextView managerFromText, TextView managerToText, TextView managerFromDateText, TextView managerToDateText, TextView managerFromPostText, TextView managerToPostText, LinearLayoutCompat parkingNumLayout, TextView parkingNumText, LinearLayoutCompat skladLayout, TextView skladText, ImageView statusIcon, TextView requiredTimeText, TextView statusText, TextView requiredDateText, TextView vinText, TextView requiredReasonText) {
        this.rootView = rootView;
        this.managerFromIcon = managerFromIcon;
        this.managerToIcon = managerToIcon;
        this.vehicleImage = vehicleImage;
        this.titleText = titleText;
        this.divider = divider;
        this.separator = separator;
        this.plateText = plateText;
        this.regionText = regionText;
        this.zoneInText = zoneInText;
        this.zoneOutText = zoneOutText;
        this.managerFromText = managerFromText;
        this.managerToText = managerToText;
        this.managerFromDateText = managerFromDateText;
        this.managerToDateText = managerToDateText;
        this.managerFromPostText = managerFromPostText;
        this.managerToPostText = managerToPostText;
        this.parkingNumLayout = parkingNumLayout;
        this.parkingNumText = parkingNumText;
        this.skladLayout = skladLayout;
        this.skladText = skladText;
        this.statusIcon = statusIcon;
        this.requiredTimeText = requiredTimeText;
        this.statusText = statusText;
        this.requiredDateText = requiredDateText;
        this.vinText = vinText;
        this.requiredReasonText = requiredReasonText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
