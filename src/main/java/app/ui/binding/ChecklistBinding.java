package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with fifteen kept child views plus one required LinearLayout that is
 * checked but not stored. Every field is non-null when built by inflate.
 */
public final class ChecklistBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView avatarImage;

    public final CheckBox selectBox;

    public final View dividerView;

    public final Group contentGroup;

    public final RelativeLayout headerLayout;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final RecyclerView itemsList;

    public final ProgressBar loadingBar;

    public final TextView errorText;

    public final RecyclerView extraList;

    public final TextView countText;

    public final TextView dateText;

    public final TextView statusText;

    public ChecklistBinding(ConstraintLayout rootView, ImageView avatarImage, CheckBox selectBox,
            View dividerView, Group contentGroup, RelativeLayout headerLayout, TextView nameText,
            TextView emailText, TextView phoneText, RecyclerView itemsList, ProgressBar loadingBar,
            TextView errorText, RecyclerView extraList, TextView countText, TextView dateText,
            TextView statusText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.selectBox = selectBox;
        this.dividerView = dividerView;
        this.contentGroup = contentGroup;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.itemsList = itemsList;
        this.loadingBar = loadingBar;
        this.errorText = errorText;
        this.extraList = extraList;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no generated layout parameters and its own layout
     * attributes are ignored. The caller must attach the root itself, and should expect those
     * attributes to be absent until it does.
     */
    public static ChecklistBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558480, null, false);
        // id always holds the view whose lookup is in progress, so a null result leaves id
        // pointing at that view. Lookups run in this fixed order, and only the first missing view
        // is reported even when several are absent.
        int id = 2131361912;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131361912);
        if (avatarImage != null) {
            id = 2131361978;
            // Each cast throws ClassCastException if the view under that id has another type,
            // before any null check runs.
            CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361978);
            if (selectBox != null) {
                id = 2131362080;
                // Fetched without a cast, so any view type satisfies this requirement.
                View dividerView = ViewBindings.findChildViewById(rootView, 2131362080);
                if (dividerView != null) {
                    id = 2131362222;
                    // Group controls the visibility of the views it references. Finding it only
                    // proves it exists in the layout.
                    Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, 2131362222);
                    if (contentGroup != null) {
                        id = 2131362298;
                        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362298);
                        if (headerLayout != null) {
                            id = 2131362400;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362400);
                            if (nameText != null) {
                                id = 2131362431;
                                TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, 2131362431);
                                if (emailText != null) {
                                    id = 2131362447;
                                    TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, 2131362447);
                                    if (phoneText != null) {
                                        id = 2131362504;
                                        RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362504);
                                        if (itemsList != null) {
                                            id = 2131362523;
                                            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362523);
                                            if (loadingBar != null) {
                                                id = 2131362612;
                                                TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, 2131362612);
                                                if (errorText != null) {
                                                    id = 2131362613;
                                                    RecyclerView extraList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362613);
                                                    if (extraList != null) {
                                                        id = 2131362883;
                                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131362883);
                                                        if (countText != null) {
                                                            // Required in the layout but not kept as a field
                                                            id = 2131362950;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362950) != null) {
                                                                id = 2131362951;
                                                                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362951);
                                                                if (dateText != null) {
                                                                    id = 2131362968;
                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                            2131362968);
                                                                    if (statusText != null) {
                                                                        // Throws ClassCastException if the layout root is
                                                                        // not a ConstraintLayout. None of the lookups above
                                                                        // check the root type.
                                                                        return new ChecklistBinding((ConstraintLayout) rootView,
                                                                                avatarImage, selectBox, dividerView, contentGroup,
                                                                                headerLayout, nameText, emailText, phoneText,
                                                                                itemsList, loadingBar, errorText, extraList,
                                                                                countText, dateText, statusText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts id into a readable
        // resource name, so the message identifies exactly which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
