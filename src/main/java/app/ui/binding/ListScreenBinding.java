/*
 * Binds the list screen. inflate looks up thirteen children in one loop, failing on the first
 * absent id, then casts each one by its position. Two extra fields alias existing views under
 * other names, so a change made through either name reaches the same widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.zennetix.R;

public final class ListScreenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView logoImage;

    public final TextView titleText;

    public final RecyclerView listView;

    public final View divider;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final RelativeLayout emptyLayout;

    public final TextView emptyText;

    public final RecyclerView secondList;

    public final TextView hintText;

    public final TextView footerText;

    /** The logo and the empty layout under the names the car's location screen reads (app.ride.CarLocationFragment2). */
    public final ImageView backButton;

    /**
     * progress refers to the same RelativeLayout as emptyLayout.
     */
    public final RelativeLayout progress;

    public ListScreenBinding(LinearLayout rootView, ImageView logoImage, TextView titleText,
            RecyclerView listView, View divider, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, RelativeLayout emptyLayout, TextView emptyText,
            RecyclerView secondList, TextView hintText, TextView footerText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.listView = listView;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.secondList = secondList;
        this.hintText = hintText;
        this.footerText = footerText;
        // Both aliases are copies of references, so each pair refers to one object.
        this.backButton = logoImage;
        this.progress = emptyLayout;
    }

    /** Inflates list_screen with no parent; each view the layout lacks throws, naming it. */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.list_screen, null, false);
        // The array order must match the constructor's parameter order, because views are read
        // back by index. For example, index 8 is empty_layout and becomes the RelativeLayout
        // emptyLayout.
        int[] ids = {R.id.logo_image, R.id.title_text, R.id.list_view, R.id.divider, R.id.first_text, R.id.second_text,
                R.id.third_text, R.id.fourth_text, R.id.empty_layout, R.id.empty_text, R.id.second_list, R.id.hint_text, R.id.footer_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // View.findViewById also matches the root itself, in addition to its descendants.
            views[i] = root.findViewById(ids[i]);
            // The loop stops at the first missing id, and getResourceName puts that id's full name
            // in the message.
            if (views[i] == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
        }
        // A cast throws ClassCastException if an id names a different widget type. views[3] stays
        // an untyped View.
        return new ListScreenBinding((LinearLayout) root, (ImageView) views[0], (TextView) views[1], (RecyclerView) views[2], views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (RelativeLayout) views[8],
                (TextView) views[9], (RecyclerView) views[10], (TextView) views[11], (TextView) views[12]);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
