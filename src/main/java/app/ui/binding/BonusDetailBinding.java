/*
 * Gathers a LinearLayoutCompat root and seventeen of its views into public final fields: text
 * views, link blocks, a loader, a scroll view and several ConstraintLayout groups. The constructor
 * only stores its arguments, and getRoot returns the root. Finding and checking the views is left
 * to the code that builds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the views of its layout that the code uses; the fragment checks each one when it inflates the layout. */
public final class BonusDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ConstraintLayout linksBlock;

    @NonNull
    public final TextView cashbackValue;

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references, and the whole block is shown or hidden through this one field.
     */
    @NonNull
    public final Group cashbackGroup;

    /**
     * This is a second Group, separate from cashbackGroup, so the two sets of views can be shown
     * or hidden independently.
     */
    @NonNull
    public final Group cashbackTypeGroup;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayoutCompat docLink;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayoutCompat receiptLink;

    @NonNull
    public final ConstraintLayout loader;

    @NonNull
    public final TextView manager;

    /**
     * This is also a Group, so its visibility governs all the views it references, not just the
     * manager text view.
     */
    @NonNull
    public final Group managerGroup;

    @NonNull
    public final TextView docName;

    @NonNull
    public final TextView travelCount;

    @NonNull
    public final Group travelGroup;

    @NonNull
    public final TextView sum;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView payType;

    /**
     * The constructor takes eighteen parameters, many of them TextView or Group. Two swapped
     * arguments of the same type still compile but bind the wrong views, so the order must match
     * the fields.
     */
    public BonusDetailBinding(@NonNull LinearLayoutCompat root, @NonNull ConstraintLayout linksBlock, @NonNull TextView cashbackValue, @NonNull Group cashbackGroup, @NonNull Group cashbackTypeGroup, @NonNull TextView date, @NonNull LinearLayoutCompat docLink, @NonNull ImageView icon, @NonNull LinearLayoutCompat receiptLink, @NonNull ConstraintLayout loader, @NonNull TextView manager, @NonNull Group managerGroup, @NonNull TextView docName, @NonNull TextView travelCount, @NonNull Group travelGroup, @NonNull TextView sum, @NonNull NestedScrollView scroll, @NonNull TextView payType) {
        this.root = root;
        this.linksBlock = linksBlock;
        this.cashbackValue = cashbackValue;
        this.cashbackGroup = cashbackGroup;
        this.cashbackTypeGroup = cashbackTypeGroup;
        this.date = date;
        this.docLink = docLink;
        this.icon = icon;
        this.receiptLink = receiptLink;
        this.loader = loader;
        this.manager = manager;
        this.managerGroup = managerGroup;
        this.docName = docName;
        this.travelCount = travelCount;
        this.travelGroup = travelGroup;
        this.sum = sum;
        this.scroll = scroll;
        this.payType = payType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
