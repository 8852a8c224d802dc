/*
 * Inflates demozone_request and looks up its views by id once, keeping them in public final fields
 * for the request's fragment and callbacks to fill. The constructor is private, so inflate is the
 * only way to build one. Several fields take names that differ from their ids. Two ids are each
 * bound under two field names, so each of those pairs is one and the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.zennetix.R;

/** The views of a demo zone request's card (demozone_request), which app.ui.request.DemozoneRequestFragment and its callbacks read. */
public final class DemozoneRequestBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final View loader;
    public final LinearLayout content;
    public final ImageView carLogo;
    public final TextView carName;
    public final TextView vinText;
    public final TextView plateRegion;
    public final TextView plateNumber;
    public final TextView placeHeader;
    public final LinearLayout parkingGroup;
    public final TextView parkingText;
    public final LinearLayout skladGroup;
    public final TextView skladText;
    public final TextView zoneOutText;
    public final TextView zoneInText;
    public final ImageView managerFromAvatar;
    public final TextView managerFromName;
    public final TextView managerFromPost;
    public final TextView managerFromDate;
    public final ImageView managerToAvatar;
    public final TextView managerToName;
    public final TextView managerToPost;
    public final TextView managerToDate;
    public final TextView reasonText;
    public final TextView dateText;
    public final TextView timeText;
    public final ImageView statusIcon;
    public final TextView statusText;
    /** «Взять в работу», for the receiver while the request runs. */
    public final TextView workButton;
    /** The car's VIN (a new request for it) and the request's act, under both names the code reads. */
    public final TextView vinButton;
    public final TextView actionButton;
    public final TextView actButton;
    public final TextView editButton;

    private DemozoneRequestBinding(View root) {
        // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
        rootView = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        loader = root.findViewById(R.id.loader);
        content = root.findViewById(R.id.content);
        carLogo = root.findViewById(R.id.car_logo);
        // carName reads the car_title view, and the plate's two parts come from plate_first and
        // plate_second, so search the layout by the id, not by the field name.
        carName = root.findViewById(R.id.car_title);
        vinText = root.findViewById(R.id.vin_text);
        plateRegion = root.findViewById(R.id.plate_first);
        plateNumber = root.findViewById(R.id.plate_second);
        placeHeader = root.findViewById(R.id.place_header);
        // findViewById gives null for an id missing from the layout and nothing checks it, so such
        // a field stays null.
        parkingGroup = root.findViewById(R.id.parking_layout);
        parkingText = root.findViewById(R.id.parking_text);
        skladGroup = root.findViewById(R.id.sklad_layout);
        skladText = root.findViewById(R.id.sklad_text);
        zoneOutText = root.findViewById(R.id.zone_out_text);
        zoneInText = root.findViewById(R.id.zone_in_text);
        managerFromAvatar = root.findViewById(R.id.manager_from_icon);
        managerFromName = root.findViewById(R.id.manager_from_name);
        managerFromPost = root.findViewById(R.id.manager_from_post);
        managerFromDate = root.findViewById(R.id.manager_from_date);
        managerToAvatar = root.findViewById(R.id.manager_to_icon);
        managerToName = root.findViewById(R.id.manager_to_name);
        managerToPost = root.findViewById(R.id.manager_to_post);
        managerToDate = root.findViewById(R.id.manager_to_date);
        reasonText = root.findViewById(R.id.reason_text);
        dateText = root.findViewById(R.id.date_text);
        timeText = root.findViewById(R.id.time_text);
        statusIcon = root.findViewById(R.id.status_icon);
        statusText = root.findViewById(R.id.status_text);
        workButton = root.findViewById(R.id.work_button);
        vinButton = root.findViewById(R.id.action_button);
        // actionButton is the same object as vinButton, not a second lookup. Text, visibility or a
        // listener set through either name shows on both, and the last listener set wins.
        actionButton = vinButton;
        actButton = root.findViewById(R.id.edit_button);
        // Likewise, editButton is the single edit_button view also held as actButton, so a click
        // listener set through one replaces any set through the other.
        editButton = actButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DemozoneRequestBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the caller attaches the
        // root.
        return new DemozoneRequestBinding(inflater.inflate(R.layout.demozone_request, null, false));
    }
}
