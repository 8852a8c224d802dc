/*
 * Stores the four arguments of a MonthPicker.MonthItem call and replays that call when invoked
 * with a Composer, returning Unit. No field changes after construction.
 */
package app.ui3;

public final class MonthItemCallWrapper implements kotlin.jvm.functions.Function2 {
    public final DayModel state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changed is dropped, and invoke always passes a fixed 1. The call to MonthItem replays state,
     * enabled, onAction and modifier in that order.
     */
    public MonthItemCallWrapper(DayModel dayModel, boolean enabled, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.Modifier modifier, int changed) {
        this.state = dayModel;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException; the Integer's value is not used.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MonthPicker.MonthItem(this.state, this.enabled, this.onAction, this.modifier, currentComposer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
