package app.ui3;

public final class ToggleLambda implements z9.p_2 {
    public final EmployeeInfoBlockModel state;
    public final boolean checked;
    public final z9.l_2 onToggle;
    public final androidx.compose.ui.e_2 modifier;

    /**
     * changed is not kept, and invoke always passes a fixed 1. The call to EmployeeInfoBlock
     * replays state, checked, onToggle and modifier in that order.
     */
    public ToggleLambda(EmployeeInfoBlockModel employeeInfoBlockModel, boolean checked, z9.l_2 onToggle, androidx.compose.ui.e_2 modifier, int changed) {
        this.state = employeeInfoBlockModel;
        this.checked = checked;
        this.onToggle = onToggle;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        int changedFlags = D0.x1_2.c(1);
        z9.l_2 onToggle = this.onToggle;
        androidx.compose.ui.e_2 modifier = this.modifier;
        EmployeeInfoBlockKt.EmployeeInfoBlock(this.state, this.checked, onToggle, modifier, currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
