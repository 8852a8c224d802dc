/*
 * Inflates the vehicle_act layout and binds its LinearLayout root plus 53 children, passing each
 * lookup straight into the constructor by position. Unlike the bindings that nest their checks,
 * inflate makes one findViewById call per id and hands each result on directly, so the order of
 * ids in that call is the only link between an id and its field. getRoot returns the root for
 * display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ru.zennetix.R;

/**
 * Holds the root LinearLayout and 53 child views: an act's card (vehicle_act), which
 * app.ui.request.VehicleActFragment inflates.
 */
public final class SettingsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Filled from accept_button, the first id passed in inflate.
     */
    @NonNull
    public final TextView textFirst;

    /**
     * From act_number.
     */
    @NonNull
    public final TextView textSecond;

    /**
     * From act_date.
     */
    @NonNull
    public final TextView textThird;

    /**
     * imageFirst to imageFourth come from from_avatar, to_avatar, back_button and car_logo, in
     * that order.
     */
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ImageView imageFourth;

    /**
     * From car_title.
     */
    @NonNull
    public final TextView textFourth;

    /**
     * From the divider id.
     */
    @NonNull
    public final View divider;

    /**
     * From from_note_avatar.
     */
    @NonNull
    public final ImageView imageFifth;

    /**
     * textFifth and textSixth come from from_note_name and from_note_text.
     */
    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    /**
     * From to_note_avatar.
     */
    @NonNull
    public final ImageView imageSixth;

    /**
     * From sender_avatar.
     */
    @NonNull
    public final ImageView imageSeventh;

    /**
     * From comment_input; inputSecond below comes from note_input.
     */
    @NonNull
    public final TextInputEditText inputFirst;

    @NonNull
    public final TextInputEditText inputSecond;

    /**
     * textSeventh to textNinth come from to_note_name, sender_name and to_note_text.
     */
    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

    @NonNull
    public final TextView textNinth;

    /**
     * From finish_button.
     */
    @NonNull
    public final TextView textTenth;

    /**
     * From sender_card.
     */
    @NonNull
    public final MaterialCardView cardFirst;

    /**
     * From pass_button.
     */
    @NonNull
    public final TextView textEleventh;

    /**
     * From contents_card.
     */
    @NonNull
    public final MaterialCardView cardSecond;

    /**
     * textTwelfth and textThirteenth come from plate_first and plate_second.
     */
    @NonNull
    public final TextView textTwelfth;

    @NonNull
    public final TextView textThirteenth;

    /**
     * From immo_icon; toggleFirst below comes from immo_switch.
     */
    @NonNull
    public final ImageView imageEighth;

    @NonNull
    public final SwitchCompat toggleFirst;

    /**
     * From scroll_container.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * textFourteenth to textSeventeenth come from keys_text, keys_count, keys_minus and keys_plus.
     */
    @NonNull
    public final TextView textFourteenth;

    @NonNull
    public final TextView textFifteenth;

    @NonNull
    public final TextView textSixteenth;

    @NonNull
    public final TextView textSeventeenth;

    /**
     * From loader, declared here as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutSecondary;

    /**
     * From divider_2.
     */
    @NonNull
    public final View divider2;

    /**
     * textEighteenth to textTwentyFive come, in order, from zone_out_text, zone_in_text,
     * from_name, to_name, from_date, to_date, from_post and to_post.
     */
    @NonNull
    public final TextView textEighteenth;

    @NonNull
    public final TextView textNineteenth;

    @NonNull
    public final TextView textTwenty;

    @NonNull
    public final TextView textTwentyOne;

    @NonNull
    public final TextView textTwentyTwo;

    @NonNull
    public final TextView textTwentyThree;

    @NonNull
    public final TextView textTwentyFour;

    @NonNull
    public final TextView textTwentyFive;

    /**
     * From managers_card; cardFourth below comes from photo_card.
     */
    @NonNull
    public final MaterialCardView cardThird;

    @NonNull
    public final MaterialCardView cardFourth;

    /**
     * From photo_list.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * imageNinth and imageTenth come from status_icon and secrets_icon.
     */
    @NonNull
    public final ImageView imageNinth;

    @NonNull
    public final ImageView imageTenth;

    /**
     * From secrets_switch.
     */
    @NonNull
    public final SwitchCompat toggleSecond;

    /**
     * imageEleventh and imageTwelfth come from from_status_icon and to_status_icon.
     */
    @NonNull
    public final ImageView imageEleventh;

    @NonNull
    public final ImageView imageTwelfth;

    /**
     * textTwentySix to textTwentyEight come from from_status_text, to_status_text and vin_text.
     */
    @NonNull
    public final TextView textTwentySix;

    @NonNull
    public final TextView textTwentySeven;

    @NonNull
    public final TextView textTwentyEight;

    /**
     * Assigns each argument to the field of the same name. With 53 view parameters, many of them
     * sharing a type, argument order is the only thing that ties a view to its field.
     */
    public SettingsBinding(@NonNull LinearLayout root, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird,
            @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
            @NonNull TextView textFourth, @NonNull View divider, @NonNull ImageView imageFifth,
            @NonNull TextView textFifth, @NonNull TextView textSixth,
            @NonNull ImageView imageSixth, @NonNull ImageView imageSeventh,
            @NonNull TextInputEditText inputFirst, @NonNull TextInputEditText inputSecond,
            @NonNull TextView textSeventh, @NonNull TextView textEighth,
            @NonNull TextView textNinth, @NonNull TextView textTenth,
            @NonNull MaterialCardView cardFirst, @NonNull TextView textEleventh,
            @NonNull MaterialCardView cardSecond, @NonNull TextView textTwelfth,
            @NonNull TextView textThirteenth, @NonNull ImageView imageEighth,
            @NonNull SwitchCompat toggleFirst, @NonNull NestedScrollView scrollContainer,
            @NonNull TextView textFourteenth, @NonNull TextView textFifteenth,
            @NonNull TextView textSixteenth, @NonNull TextView textSeventeenth,
            @NonNull RelativeLayout layoutSecondary, @NonNull View divider2,
            @NonNull TextView textEighteenth, @NonNull TextView textNineteenth,
            @NonNull TextView textTwenty, @NonNull TextView textTwentyOne,
            @NonNull TextView textTwentyTwo, @NonNull TextView textTwentyThree,
            @NonNull TextView textTwentyFour, @NonNull TextView textTwentyFive,
            @NonNull MaterialCardView cardThird, @NonNull MaterialCardView cardFourth,
            @NonNull RecyclerView listView, @NonNull ImageView imageNinth,
            @NonNull ImageView imageTenth, @NonNull SwitchCompat toggleSecond,
            @NonNull ImageView imageEleventh, @NonNull ImageView imageTwelfth,
            @NonNull TextView textTwentySix, @NonNull TextView textTwentySeven,
            @NonNull TextView textTwentyEight) {
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.textFourth = textFourth;
        this.divider = divider;
        this.imageFifth = imageFifth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.cardFirst = cardFirst;
        this.textEleventh = textEleventh;
        this.cardSecond = cardSecond;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.imageEighth = imageEighth;
        this.toggleFirst = toggleFirst;
        this.scrollContainer = scrollContainer;
        this.textFourteenth = textFourteenth;
        this.textFifteenth = textFifteenth;
        this.textSixteenth = textSixteenth;
        this.textSeventeenth = textSeventeenth;
        this.layoutSecondary = layoutSecondary;
        this.divider2 = divider2;
        this.textEighteenth = textEighteenth;
        this.textNineteenth = textNineteenth;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.listView = listView;
        this.imageNinth = imageNinth;
        this.imageTenth = imageTenth;
        this.toggleSecond = toggleSecond;
        this.imageEleventh = imageEleventh;
        this.imageTwelfth = imageTwelfth;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
    }

    /** Inflates the act's card and looks its views up. */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's own layout size attributes are not applied
        // until it is added to a parent; the cast needs vehicle_act's root element to be a
        // LinearLayout.
        View root = inflater.inflate(R.layout.vehicle_act, null, false);
        // findViewById is generic, so each result is cast to the matching constructor parameter's
        // type, and a view of another class throws ClassCastException here. Arguments bind by
        // position: inserting or dropping one id shifts every later view into the wrong field. For
        // example, accept_button lands in textFirst only because it comes first. Unlike
        // findChildViewById, root.findViewById also tests the root itself for the id.
        return new SettingsBinding((LinearLayout) root,
                root.findViewById(R.id.accept_button),
                root.findViewById(R.id.act_number),
                root.findViewById(R.id.act_date),
                root.findViewById(R.id.from_avatar),
                root.findViewById(R.id.to_avatar),
                root.findViewById(R.id.back_button),
                root.findViewById(R.id.car_logo),
                root.findViewById(R.id.car_title),
                root.findViewById(R.id.divider),
                root.findViewById(R.id.from_note_avatar),
                root.findViewById(R.id.from_note_name),
                root.findViewById(R.id.from_note_text),
                root.findViewById(R.id.to_note_avatar),
                root.findViewById(R.id.sender_avatar),
                root.findViewById(R.id.comment_input),
                root.findViewById(R.id.note_input),
                root.findViewById(R.id.to_note_name),
                root.findViewById(R.id.sender_name),
                root.findViewById(R.id.to_note_text),
                root.findViewById(R.id.finish_button),
                root.findViewById(R.id.sender_card),
                root.findViewById(R.id.pass_button),
                root.findViewById(R.id.contents_card),
                root.findViewById(R.id.plate_first),
                root.findViewById(R.id.plate_second),
                root.findViewById(R.id.immo_icon),
                root.findViewById(R.id.immo_switch),
                root.findViewById(R.id.scroll_container),
                root.findViewById(R.id.keys_text),
                root.findViewById(R.id.keys_count),
                root.findViewById(R.id.keys_minus),
                root.findViewById(R.id.keys_plus),
                root.findViewById(R.id.loader),
                root.findViewById(R.id.divider_2),
                root.findViewById(R.id.zone_out_text),
                root.findViewById(R.id.zone_in_text),
                root.findViewById(R.id.from_name),
                root.findViewById(R.id.to_name),
                root.findViewById(R.id.from_date),
                root.findViewById(R.id.to_date),
                root.findViewById(R.id.from_post),
                root.findViewById(R.id.to_post),
                root.findViewById(R.id.managers_card),
                root.findViewById(R.id.photo_card),
                root.findViewById(R.id.photo_list),
                root.findViewById(R.id.status_icon),
                root.findViewById(R.id.secrets_icon),
                root.findViewById(R.id.secrets_switch),
                root.findViewById(R.id.from_status_icon),
                root.findViewById(R.id.to_status_icon),
                root.findViewById(R.id.from_status_text),
                root.findViewById(R.id.to_status_text),
                root.findViewById(R.id.vin_text));
    }

    /**
     * Returns the LinearLayout root passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
