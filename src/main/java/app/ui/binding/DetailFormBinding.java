/*
 * Holds direct references to a root LinearLayout and 31 child views of one screen, so callers
 * reach each view through a final field instead of searching the view tree. Nothing here inflates
 * a layout or looks views up: whoever creates the object must find every view first and pass it to
 * the constructor in its parameter order. The references never change after construction, and
 * getRoot hands the LinearLayout to whatever displays it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot; every other view is
 * reached through the public fields.
 */
public final class DetailFormBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout containerFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final View divider2;

    @NonNull
    public final LinearLayout containerSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final ImageView imageFirst;

    /**
     * inputFirst and inputSecond share a type, so passing them to the constructor in swapped
     * positions still compiles and binds each field to the other view.
     */
    @NonNull
    public final TextInputEditText inputFirst;

    @NonNull
    public final TextInputEditText inputSecond;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final LinearLayout containerThird;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final LinearLayoutCompat toolbarCompat;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textNinth;

    @NonNull
    public final View divider3;

    @NonNull
    public final LinearLayout containerFourth;

    @NonNull
    public final RelativeLayout layoutRelative;

    /**
     * Three RecyclerView lists; none of them shows any items until the caller gives it an adapter.
     */
    @NonNull
    public final RecyclerView listFirst;

    @NonNull
    public final RecyclerView listSecond;

    @NonNull
    public final TextView textTenth;

    @NonNull
    public final TextView textEleventh;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView textTwelfth;

    @NonNull
    public final LinearLayoutCompat toolbarSecond;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView listThird;

    public DetailFormBinding(@NonNull LinearLayout root, @NonNull TextView textFirst,
            @NonNull View divider, @NonNull LinearLayout containerFirst,
            @NonNull TextView textSecond, @NonNull View divider2,
            @NonNull LinearLayout containerSecond, @NonNull TextView textThird,
            @NonNull ImageView imageFirst, @NonNull TextInputEditText inputFirst,
            @NonNull TextInputEditText inputSecond, @NonNull TextView textFourth,
            @NonNull LinearLayout containerThird, @NonNull TextView textFifth,
            @NonNull TextView textSixth, @NonNull LinearLayoutCompat toolbarCompat,
            @NonNull TextView textSeventh, @NonNull TextView textEighth, @NonNull Button button,
            @NonNull TextView textNinth, @NonNull View divider3, @NonNull LinearLayout containerFourth,
            @NonNull RelativeLayout layoutRelative, @NonNull RecyclerView listFirst,
            @NonNull RecyclerView listSecond, @NonNull TextView textTenth,
            @NonNull TextView textEleventh, @NonNull NestedScrollView scrollContainer,
            @NonNull TextView textTwelfth, @NonNull LinearLayoutCompat toolbarSecond,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView listThird) {
        this.root = root;
        this.textFirst = textFirst;
        this.divider = divider;
        this.containerFirst = containerFirst;
        this.textSecond = textSecond;
        this.divider2 = divider2;
        this.containerSecond = containerSecond;
        this.textThird = textThird;
        this.imageFirst = imageFirst;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.textFourth = textFourth;
        this.containerThird = containerThird;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.toolbarCompat = toolbarCompat;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.button = button;
        this.textNinth = textNinth;
        this.divider3 = divider3;
        this.containerFourth = containerFourth;
        this.layoutRelative = layoutRelative;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.scrollContainer = scrollContainer;
        this.textTwelfth = textTwelfth;
        this.toolbarSecond = toolbarSecond;
        this.progressBar = progressBar;
        this.listThird = listThird;
    }

    /**
     * Returns, on every call, the LinearLayout passed as root, which is the view a host attaches
     * or returns from onCreateView; child views are reached through the fields, not through this
     * method.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
