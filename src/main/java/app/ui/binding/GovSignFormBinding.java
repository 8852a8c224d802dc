/*
 * Inflates the gov_sign_form layout and collects references to its views in final fields, failing
 * at once when the layout lacks a view the code requires. inflate is the entry point: it inflates
 * with no parent, then checks 24 ids one by one in a fixed order, each check nested inside the
 * previous one. It calls the constructor only when every id is found. Seven of the checked views
 * are required but not kept, so the constructor receives 17 children plus the LinearLayoutCompat
 * root that getRoot later returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;

import ru.zennetix.R;
import ru.zennetix.ui.widget.GovSignWidget;

/**
 * All 17 child fields are set once in the constructor and never reassigned; the comments below
 * give the id inflate reads each one from, since the field names do not follow the ids.
 */
public final class GovSignFormBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Filled by inflate from the view with id discount_first.
     */
    @NonNull
    public final TextView textFirst;

    /**
     * From image_view, the second id inflate checks.
     */
    @NonNull
    public final ImageView imageFirst;

    /**
     * From discount_group; this is a ConstraintLayout Group, so changing its visibility changes
     * the visibility of every view it references.
     */
    @NonNull
    public final Group group;

    /**
     * From discount_second, not from text_second, which inflate checks but does not keep.
     */
    @NonNull
    public final TextView textSecond;

    /**
     * From discount_widget; the layout must declare a GovSignWidget there, or the cast in inflate
     * throws ClassCastException.
     */
    @NonNull
    public final GovSignWidget signWidget;

    /**
     * From discount_third.
     */
    @NonNull
    public final TextView textThird;

    /**
     * From discount_third_message.
     */
    @NonNull
    public final TextView textFourth;

    /**
     * From discount_input_title.
     */
    @NonNull
    public final TextView textFifth;

    /**
     * From discount_input_field, the only editable view this binding keeps.
     */
    @NonNull
    public final TextInputEditText inputField;

    /**
     * From discount_email_title.
     */
    @NonNull
    public final TextView textSixth;

    /**
     * From discount_email_message.
     */
    @NonNull
    public final TextView textSeventh;

    /**
     * From discount_last_message_download.
     */
    @NonNull
    public final TextView textEighth;

    /**
     * From discount_input_name.
     */
    @NonNull
    public final TextView textNinth;

    /**
     * From discount_input_type_fullname.
     */
    @NonNull
    public final TextView textTenth;

    /**
     * An ImageView filled from discount_input_type_fullname_caption.
     */
    @NonNull
    public final ImageView imageSecond;

    /**
     * From discount_fourth, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutRelative;

    /**
     * From discount_fourth_caption.
     */
    @NonNull
    public final TextView textEleventh;

    /**
     * Stores each reference as given and does no lookups of its own. inflate passes its arguments
     * in this parameter order, so changing the parameters means changing that call too; with
     * eleven TextView parameters, swapped arguments still compile and bind the wrong views.
     */
    public GovSignFormBinding(@NonNull LinearLayoutCompat root, @NonNull TextView textFirst,
            @NonNull ImageView imageFirst, @NonNull Group group, @NonNull TextView textSecond,
            @NonNull GovSignWidget signWidget, @NonNull TextView textThird,
            @NonNull TextView textFourth, @NonNull TextView textFifth,
            @NonNull TextInputEditText inputField, @NonNull TextView textSixth,
            @NonNull TextView textSeventh, @NonNull TextView textEighth, @NonNull TextView textNinth,
            @NonNull TextView textTenth, @NonNull ImageView imageSecond,
            @NonNull RelativeLayout layoutRelative, @NonNull TextView textEleventh) {
        this.root = root;
        this.textFirst = textFirst;
        this.imageFirst = imageFirst;
        this.group = group;
        this.textSecond = textSecond;
        this.signWidget = signWidget;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.inputField = inputField;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.imageSecond = imageSecond;
        this.layoutRelative = layoutRelative;
        this.textEleventh = textEleventh;
    }

    /**
     * Returns the LinearLayoutCompat that inflate cast from the inflated view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Builds a binding from a fresh copy of gov_sign_form. Each step sets id before it searches,
     * so when a search returns null, id still names that view, every later check is skipped and
     * the final throw reports it. For example, if discount_third_message is absent, the first
     * seven checks pass, the eighth returns null, and the message ends with that view's full
     * resource name, of the form package:id/discount_third_message. Only the first absent view in
     * this order is reported, even when several are missing.
     */
    @NonNull
    public static GovSignFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, not attached to
        // anything, and the root's layout_width and layout_height are not applied; a caller that
        // later adds it to a parent gets that parent's default LayoutParams.
        View view = inflater.inflate(R.layout.gov_sign_form, null, false);
        // Holds the id of the view being sought; it is overwritten before every lookup and read
        // only by the final throw.
        int id;
        id = R.id.discount_first;
        // findChildViewById searches the root's descendants through each direct child, never
        // matching the root itself, and returns null when no view has the id; the cast then throws
        // ClassCastException if the view found is of another class.
        TextView textFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_first);
        if (textFirst != null) {
            id = R.id.image_view;
            ImageView imageFirst = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view);
            if (imageFirst != null) {
                id = R.id.discount_group;
                Group group = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_group);
                if (group != null) {
                    id = R.id.discount_second;
                    TextView textSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_second);
                    if (textSecond != null) {
                        id = R.id.discount_second_caption;
                        // Checked only for presence: the layout must contain
                        // discount_second_caption, yet the reference is dropped and no field
                        // exposes it.
                        TextView discountSecondCaption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_second_caption);
                        if (discountSecondCaption != null) {
                            id = R.id.discount_widget;
                            // The cast needs the view under discount_widget to be a GovSignWidget
                            // or a subclass of it.
                            GovSignWidget signWidget = (GovSignWidget) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_widget);
                            if (signWidget != null) {
                                id = R.id.discount_third;
                                TextView textThird = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_third);
                                if (textThird != null) {
                                    id = R.id.discount_third_message;
                                    TextView textFourth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_third_message);
                                    if (textFourth != null) {
                                        id = R.id.discount_third_message_download;
                                        // Another presence-only check; removing
                                        // discount_third_message_download from the layout makes
                                        // inflate throw.
                                        TextView discountThirdMessageDownload = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_third_message_download);
                                        if (discountThirdMessageDownload != null) {
                                            id = R.id.discount_input_title;
                                            TextView textFifth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_input_title);
                                            if (textFifth != null) {
                                                id = R.id.discount_input_title_caption;
                                                // Presence-only, like discount_input_title_caption's
                                                // neighbours above.
                                                TextView discountInputTitleCaption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_input_title_caption);
                                                if (discountInputTitleCaption != null) {
                                                    id = R.id.discount_input_field;
                                                    TextInputEditText inputField = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_input_field);
                                                    if (inputField != null) {
                                                        id = R.id.discount_email_title;
                                                        TextView textSixth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_email_title);
                                                        if (textSixth != null) {
                                                            id = R.id.discount_email_message;
                                                            TextView textSeventh = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_email_message);
                                                            if (textSeventh != null) {
                                                                id = R.id.discount_type_title_caption;
                                                                // Presence-only check for
                                                                // discount_type_title_caption.
                                                                TextView discountTypeTitleCaption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_type_title_caption);
                                                                if (discountTypeTitleCaption != null) {
                                                                    id = R.id.discount_last_message_download;
                                                                    TextView textEighth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_last_message_download);
                                                                    if (textEighth != null) {
                                                                        id = R.id.discount_input_type_name;
                                                                        // Presence-only check for discount_input_type_name.
                                                                        TextView discountInputTypeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_input_type_name);
                                                                        if (discountInputTypeName != null) {
                                                                            id = R.id.discount_input_name;
                                                                            TextView textNinth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_input_name);
                                                                            if (textNinth != null) {
                                                                                id = R.id.discount_input_type_fullname;
                                                                                TextView textTenth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_input_type_fullname);
                                                                                if (textTenth != null) {
                                                                                    id = R.id.discount_input_type_fullname_caption;
                                                                                    ImageView imageSecond = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_input_type_fullname_caption);
                                                                                    if (imageSecond != null) {
                                                                                        id = R.id.discount_fourth;
                                                                                        RelativeLayout layoutRelative = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_fourth);
                                                                                        if (layoutRelative != null) {
                                                                                            id = R.id.discount_fourth_caption;
                                                                                            TextView textEleventh = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.discount_fourth_caption);
                                                                                            if (textEleventh != null) {
                                                                                                id = R.id.text_group;
                                                                                                // text_group and text_second close the chain; both
                                                                                                // must exist, but neither is kept. The text_second
                                                                                                // result goes into a local named textSecondary,
                                                                                                // which is separate from textSecond, the
                                                                                                // discount_second view.
                                                                                                LinearLayout textGroup = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_group);
                                                                                                if (textGroup != null) {
                                                                                                    id = R.id.text_second;
                                                                                                    TextView textSecondary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_second);
                                                                                                    if (textSecondary != null) {
                                                                                                        // Reached only when all 24 lookups succeeded; the
                                                                                                        // root cast needs gov_sign_form's top element to be
                                                                                                        // a LinearLayoutCompat, and the arguments follow the
                                                                                                        // constructor's order.
                                                                                                        return new GovSignFormBinding((LinearLayoutCompat) view,
                                                                                                                textFirst, imageFirst, group, textSecond,
                                                                                                                signWidget, textThird, textFourth, textFifth,
                                                                                                                inputField, textSixth, textSeventh, textEighth, textNinth,
                                                                                                                textTenth, imageSecond, layoutRelative, textEleventh);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. id holds that lookup's id, and
        // getResourceName turns it into a readable name for the message, so a layout without a
        // required view fails during inflation and never yields a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
