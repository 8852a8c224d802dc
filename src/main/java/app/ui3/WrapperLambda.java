package app.ui3;

public final class WrapperLambda implements z9.p_2 {
    public final int index;
    public final CalendarModel tabs;
    public final androidx.compose.ui.e_2 modifier;

    public final long duration;
    public final z9.q_2 onSelect;

    /**
     * changed is dropped, and invoke always passes a fixed 1.
     */
    public WrapperLambda(int index, CalendarModel calendarModel, androidx.compose.ui.e_2 modifier, long duration, z9.q_2 onSelect, int changed) {
        this.index = index;
        this.tabs = calendarModel;
        this.modifier = modifier;
        this.duration = duration;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // The arguments reach MonthSelector positionally: index, tabs, modifier, duration,
        // onSelect.
        int changedFlags = D0.x1_2.c(1);
        long duration = this.duration;
        z9.q_2 onSelect = this.onSelect;
        MonthPicker.MonthSelector(this.index, this.tabs, this.modifier, duration, onSelect, currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
