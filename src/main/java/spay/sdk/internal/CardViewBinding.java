/*
 * Holds the views of a layout whose root is a FrameLayout with a CardView inside; getRoot returns
 * the frame layout, not the card.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

public final class CardViewBinding
implements l4.a_2 {
    public final CardView cardView;
    public final FrameLayout root;

    public CardViewBinding(FrameLayout frameLayout, CardView cardView) {
        this.root = frameLayout;
        this.cardView = cardView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
