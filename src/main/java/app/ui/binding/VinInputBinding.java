/*
 * Inflates the VIN card layout and resolves its twenty-one child views once in the private
 * constructor, so inflate is the only way to get one and callers read plain fields afterwards.
 * Nothing checks the lookups; each result is stored as returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import ru.zennetix.R;

/** The views of a transit's card by VIN (vin_input), which app.ui.request.VinInputFragment and its callbacks read. */
public final class VinInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    /**
     * loader is typed only as View, so any widget the layout places under that id fits without a
     * cast.
     */
    public final View loader;
    public final LinearLayout content;
    public final TextView carTitle;
    public final ImageView carLogo;
    public final TextView vinText;
    public final TextView plateFirst;
    public final TextView plateSecond;
    public final LinearLayout skladLayout;
    public final TextView skladText;
    public final LinearLayout parkingLayout;
    public final TextView parkingText;
    public final TextView zonaText;
    public final TextView userText;
    public final TextView dateText;
    public final TextView nowText;
    public final TextView editButton;
    public final TextView cancelButton;
    public final TextInputEditText reasonInput;
    public final TextInputEditText commentInput;
    public final TextView actionButton;

    private VinInputBinding(View root) {
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout; it
        // runs before any lookup, so such a layout fails before any field is filled.
        this.root = (LinearLayout) root;
        // findViewById's generic result is cast to the field's type at assignment, throwing if the
        // view there is of another class; an id absent from the tree gives null, which is stored
        // and fails only when a caller uses that field.
        backButton = root.findViewById(R.id.back_button);
        loader = root.findViewById(R.id.loader);
        content = root.findViewById(R.id.content);
        carTitle = root.findViewById(R.id.car_title);
        carLogo = root.findViewById(R.id.car_logo);
        vinText = root.findViewById(R.id.vin_text);
        plateFirst = root.findViewById(R.id.plate_first);
        plateSecond = root.findViewById(R.id.plate_second);
        skladLayout = root.findViewById(R.id.sklad_layout);
        skladText = root.findViewById(R.id.sklad_text);
        parkingLayout = root.findViewById(R.id.parking_layout);
        parkingText = root.findViewById(R.id.parking_text);
        zonaText = root.findViewById(R.id.zona_text);
        userText = root.findViewById(R.id.user_text);
        dateText = root.findViewById(R.id.date_text);
        nowText = root.findViewById(R.id.now_text);
        editButton = root.findViewById(R.id.edit_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        reasonInput = root.findViewById(R.id.reason_input);
        commentInput = root.findViewById(R.id.comment_input);
        actionButton = root.findViewById(R.id.action_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VinInputBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes take effect only once the
        // fragment attaches it.
        return new VinInputBinding(inflater.inflate(R.layout.vin_input, null, false));
    }
}
