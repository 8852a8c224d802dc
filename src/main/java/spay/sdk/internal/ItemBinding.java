/*
 * A view binding that holds a row's root ConstraintLayout and its bonus view. getRoot returns that
 * layout so a host can attach the row.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import l4.ViewBinding;
import spay.sdk.view.SpayBonusCompositeView;

public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SpayBonusCompositeView bonusView;

    public ItemBinding(ConstraintLayout rootView, SpayBonusCompositeView bonusView) {
        this.rootView = rootView;
        this.bonusView = bonusView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
