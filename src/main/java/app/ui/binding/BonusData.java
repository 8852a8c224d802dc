/*
 * Pairs a LinearLayout root with four of its child views under fixed names, so callers reach them
 * without lookups. The constructor only stores what it is given, and getRoot returns the root.
 * Nothing here inflates a layout or looks up a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the views of its layout that the code uses; the fragment checks each one when it inflates the layout. */
public final class BonusData implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatEditText messageInput;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final TextView sendButton;

    public BonusData(@NonNull LinearLayout root, @NonNull ImageView imageView, @NonNull AppCompatEditText messageInput, @NonNull RelativeLayout progressLayout, @NonNull TextView sendButton) {
        this.root = root;
        this.imageView = imageView;
        this.messageInput = messageInput;
        this.progressLayout = progressLayout;
        this.sendButton = sendButton;
    }

    /**
     * The root is returned as View, the type ViewBinding declares, and it stays reachable as a
     * LinearLayout through the root field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
