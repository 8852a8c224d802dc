/*
 * Inflates the car_color layout and looks up fourteen of its views by id once, keeping them in
 * public final fields. These are two lists, two text inputs, a back control, a confirm control and
 * eight round colour swatches. The constructor is private, so inflate is the only way to build
 * one, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import ru.zennetix.R;

/** The views of a new other car's form (car_color), which app.ride.CarColorFragment reads: vendor, model, colour, number. */
public final class CarColorBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final EditText searchField;
    public final RecyclerView vendorList;
    public final RecyclerView modelList;
    public final CircleImageView colorFirst;
    public final CircleImageView colorSecond;
    public final CircleImageView colorThird;
    public final CircleImageView colorFourth;
    public final CircleImageView colorFifth;
    public final CircleImageView colorSixth;
    public final CircleImageView colorSeventh;
    public final CircleImageView colorEighth;
    public final EditText codeInput;
    public final TextView confirmButton;

    private CarColorBinding(View root) {
        // The cast throws ClassCastException unless car_color's top view is a LinearLayout.
        this.root = (LinearLayout) root;
        // findViewById returns null for an id absent from car_color and nothing checks it, so such
        // a field is null. A view of another type fails the implicit cast in this assignment.
        backButton = root.findViewById(R.id.back_button);
        searchField = root.findViewById(R.id.search_field);
        vendorList = root.findViewById(R.id.vendor_list);
        modelList = root.findViewById(R.id.model_list);
        colorFirst = root.findViewById(R.id.color_first);
        colorSecond = root.findViewById(R.id.color_second);
        colorThird = root.findViewById(R.id.color_third);
        colorFourth = root.findViewById(R.id.color_fourth);
        colorFifth = root.findViewById(R.id.color_fifth);
        colorSixth = root.findViewById(R.id.color_sixth);
        colorSeventh = root.findViewById(R.id.color_seventh);
        colorEighth = root.findViewById(R.id.color_eighth);
        codeInput = root.findViewById(R.id.code_input);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CarColorBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the caller decides
        // where the root is attached.
        return new CarColorBinding(inflater.inflate(R.layout.car_color, null, false));
    }
}
