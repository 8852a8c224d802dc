package app.ui3;

public final class ActionLambda2 implements z9.p_2 {
    public final DayModel state;
    public final boolean enabled;
    public final z9.a_2 onAction;
    public final androidx.compose.ui.e_2 modifier;

    /**
     * changed is dropped, and invoke always passes a fixed 1. The call to MonthItem replays state,
     * enabled, onAction and modifier in that order.
     */
    public ActionLambda2(DayModel dayModel, boolean enabled, z9.a_2 onAction, androidx.compose.ui.e_2 modifier, int changed) {
        this.state = dayModel;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        int changedFlags = D0.x1_2.c(1);
        z9.a_2 onAction = this.onAction;
        androidx.compose.ui.e_2 modifier = this.modifier;
        MonthPicker.MonthItem(this.state, this.enabled, onAction, modifier, currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
