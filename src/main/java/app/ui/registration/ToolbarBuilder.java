/*
 * Lambda that draws the navigation buttons. It keeps a modifier, a loading flag, two click
 * callbacks, a NextButtonModel and a showPrevious flag, and on each invocation hands them with the
 * composer to NavigationButtonsKt.showNavigationButtons.
 */
package app.ui.registration;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarBuilder implements Function2 {
    public final boolean $isLoading;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onButtonClick;
    public final Function0 $onLongClick;
    public final boolean $showPrevious;
    public final NextButtonModel $state;

    /**
     * The trailing changed argument is not kept.
     */
    public ToolbarBuilder(androidx.compose.ui.Modifier modifier, boolean isLoading, Function0 onButtonClick, Function0 onLongClick, NextButtonModel state, boolean showPrevious, int changed) {
        this.$modifier = modifier;
        this.$isLoading = isLoading;
        this.$onButtonClick = onButtonClick;
        this.$onLongClick = onLongClick;
        this.$state = state;
        this.$showPrevious = showPrevious;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer that isn't a androidx.compose.runtime.Composer, or a changed value that isn't a Number, throws
        // ClassCastException.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // The incoming changed value is ignored and updateChangedFlags(1) is passed every time.
        // onButtonClick precedes onLongClick, and since both are Function0 a swap would still
        // compile.
        NavigationButtonsKt.showNavigationButtons(this.$modifier, this.$isLoading, this.$onButtonClick, this.$onLongClick, this.$state, this.$showPrevious, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
