package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references only, with no inflate here, so the caller passes all fourteen views in
 * constructor order. Two RecyclerViews and several TextViews share types, so swapped arguments
 * still compile.
 */
public final class ListScreenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView logoImage;

    public final TextView titleText;

    public final RecyclerView listView;

    /**
     * Typed as View, so any widget type is accepted here.
     */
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
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
