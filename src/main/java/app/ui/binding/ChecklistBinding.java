/*
 * Binds the checklist layout. inflate builds the tree without a parent, then checks sixteen ids in
 * a fixed order, with each lookup nested under the previous one's null check. Fifteen of the found
 * views become fields, and one LinearLayout is only tested for presence. If any id is absent, the
 * chain stops and an exception names the first missing one. The fields are final, so the binding
 * does not change after construction.
 */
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
import ru.zennetix.R;

public final class ChecklistBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView avatarImage;

    public final CheckBox selectBox;

    /**
     * Typed only as View, so any widget carrying the separator id satisfies this lookup.
     */
    public final View dividerView;

    /**
     * A ConstraintLayout Group, which shows or hides all the views it references together.
     */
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

    /**
     * Nothing here checks for null. inflate is where each view's presence is ensured before this
     * constructor runs.
     */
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

    public static ChecklistBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the tree is detached and the caller
        // sets the root as content.
        View rootView = inflater.inflate(R.layout.checklist, null, false);
        // id always holds the resource id currently being looked up, so the throw at the end
        // reports exactly the check that failed. For example, a layout lacking select_box leaves
        // id at R.id.select_box.
        int id = R.id.avatar_image;
        // A null result means the layout has no view with this id. The cast throws
        // ClassCastException if the id belongs to another widget type.
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        if (avatarImage != null) {
            id = R.id.select_box;
            CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.select_box);
            if (selectBox != null) {
                id = R.id.separator;
                View dividerView = ViewBindings.findChildViewById(rootView, R.id.separator);
                if (dividerView != null) {
                    id = R.id.content_group;
                    Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.content_group);
                    if (contentGroup != null) {
                        id = R.id.header_layout;
                        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
                        if (headerLayout != null) {
                            id = R.id.model;
                            // Field names and ids differ here: nameText is read from model, and
                            // emailText, below, from id_text.
                            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.model);
                            if (nameText != null) {
                                id = R.id.id_text;
                                TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, R.id.id_text);
                                if (emailText != null) {
                                    id = R.id.phone_text;
                                    TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone_text);
                                    if (phoneText != null) {
                                        id = R.id.items_list;
                                        RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.items_list);
                                        if (itemsList != null) {
                                            id = R.id.loading_bar;
                                            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_bar);
                                            if (loadingBar != null) {
                                                id = R.id.error_text;
                                                TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_text);
                                                if (errorText != null) {
                                                    id = R.id.extra_list;
                                                    RecyclerView extraList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.extra_list);
                                                    if (extraList != null) {
                                                        id = R.id.status;
                                                        // countText is read from the status id.
                                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.status);
                                                        if (countText != null) {
                                                            // Required in the layout but not kept as a field
                                                            id = R.id.view_486;
                                                            // Only presence is tested. The found LinearLayout is
                                                            // dropped, but a layout without view_486 still fails
                                                            // here.
                                                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_486) != null) {
                                                                id = R.id.status_text_3;
                                                                // dateText is read from status_text_3, and
                                                                // statusText, below, from sklad_number.
                                                                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_text_3);
                                                                if (dateText != null) {
                                                                    id = R.id.sklad_number;
                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                            R.id.sklad_number);
                                                                    if (statusText != null) {
                                                                        // Reached only when all sixteen lookups succeed. The
                                                                        // root cast requires the layout's top element to be
                                                                        // a ConstraintLayout.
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
        // Every failed check falls through to here. getResourceName turns the numeric id into its
        // package:type/name form for the message. For example, a missing phone_text produces a
        // message ending in id/phone_text.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
