package app.ui.registration;

import D0.x1_2;
import m9.E_2;
import z9.a_2;
import z9.p_2;

public final class ToolbarBuilder implements p_2 {
    public final boolean $isLoading;
    public final androidx.compose.ui.e_2 $modifier;
    public final a_2 $onButtonClick;
    public final a_2 $onLongClick;
    public final boolean $showPrevious;
    public final NextButtonModel $state;

    /**
     * The changed argument is accepted but not stored.
     */
    public ToolbarBuilder(androidx.compose.ui.e_2 modifier, boolean isLoading, a_2 onButtonClick, a_2 onLongClick, NextButtonModel state, boolean showPrevious, int changed) {
        this.$modifier = modifier;
        this.$isLoading = isLoading;
        this.$onButtonClick = onButtonClick;
        this.$onLongClick = onLongClick;
        this.$state = state;
        this.$showPrevious = showPrevious;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer that isn't a D0.l_2, or a changed value that isn't a Number, throws
        // ClassCastException.
        invoke((D0.l_2) composer, ((Number) changed).intValue());
        return E_2.a;
    }

    public final void invoke(D0.l_2 composer, int changed) {
        // All six values are forwarded in constructor order. onButtonClick and onLongClick share a
        // type, so swapping them still compiles.
        NavigationButtonsKt.showNavigationButtons(this.$modifier, this.$isLoading, this.$onButtonClick, this.$onLongClick, this.$state, this.$showPrevious, composer, x1_2.c(1));
    }
}
