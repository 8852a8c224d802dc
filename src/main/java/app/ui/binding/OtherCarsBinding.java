/*
 * Inflates the other cars layout and finds its back and filter buttons, pull-to-refresh wrapper
 * and car list; the constructor is private, so inflate is the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.zennetix.R;

/** The views of the other cars' list (other_cars), which app.ride.OtherCarsFragment reads. */
public final class OtherCarsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView filterButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView carList;

    /**
     * The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
     * while findViewById returns null for an absent id, leaving that field null without an error
     * here.
     */
    private OtherCarsBinding(View root) {
        this.root = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        filterButton = root.findViewById(R.id.filter_button);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        carList = root.findViewById(R.id.car_list);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static OtherCarsBinding inflate(LayoutInflater inflater) {
        return new OtherCarsBinding(inflater.inflate(R.layout.other_cars, null, false));
    }
}
