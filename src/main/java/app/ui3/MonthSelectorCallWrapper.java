/*
 * Stores the arguments of one MonthPicker.MonthSelector call, among them a CalendarModel kept in
 * the field named tabs, and replays the call when invoked with a Composer.
 */
package app.ui3;

public final class MonthSelectorCallWrapper implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final CalendarModel tabs;
    public final androidx.compose.ui.Modifier modifier;

    public final long duration;
    public final kotlin.jvm.functions.Function3 onSelect;

    /**
     * changed is dropped, and invoke always passes a fixed 1.
     */
    public MonthSelectorCallWrapper(int index, CalendarModel calendarModel, androidx.compose.ui.Modifier modifier, long duration, kotlin.jvm.functions.Function3 onSelect, int changed) {
        this.index = index;
        this.tabs = calendarModel;
        this.modifier = modifier;
        this.duration = duration;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException; the Integer's value is not used.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // The arguments reach MonthSelector positionally: index, tabs, modifier, duration,
        // onSelect.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is passed on every replay, regardless of what was captured.
        MonthPicker.MonthSelector(this.index, this.tabs, this.modifier, this.duration, this.onSelect, currentComposer, changedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
