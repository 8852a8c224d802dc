/*
 * Holds the eleven views of a card row, from the status badge to the brand line, so CardAdapter
 * can set them without searching the row; the constructor stores what the adapter found and
 * getRoot returns the card that wraps them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** The views of CardAdapter's row layout (item_card), looked up by the adapter. */
public final class ListCardViewBinding implements ViewBinding {
    /**
     * Declared as MaterialCardView so getRoot can return the card type itself, letting callers set
     * card properties without a cast.
     */
    public final MaterialCardView rootView;
    public final TextView statusBadge;
    public final TextView date;
    public final ImageView icon;
    public final ImageView carLogo;
    public final TextView title;
    public final View divider;
    public final TextView plateLeft;
    public final TextView plateRight;
    public final TextView manager;
    public final TextView brand;

    public ListCardViewBinding(MaterialCardView rootView, TextView statusBadge, TextView date, ImageView icon, ImageView carLogo, TextView title, View divider, TextView plateLeft, TextView plateRight, TextView manager, TextView brand) {
        this.rootView = rootView;
        this.statusBadge = statusBadge;
        this.date = date;
        this.icon = icon;
        this.carLogo = carLogo;
        this.title = title;
        this.divider = divider;
        this.plateLeft = plateLeft;
        this.plateRight = plateRight;
        this.manager = manager;
        this.brand = brand;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
