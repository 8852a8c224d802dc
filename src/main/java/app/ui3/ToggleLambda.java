package app.ui3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final EmployeeInfoBlockModel state;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onToggle;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changed is not kept, and invoke always passes a fixed 1. The call to EmployeeInfoBlock
     * replays state, checked, onToggle and modifier in that order.
     */
    public ToggleLambda(EmployeeInfoBlockModel employeeInfoBlockModel, boolean checked, kotlin.jvm.functions.Function1 onToggle, androidx.compose.ui.Modifier modifier, int changed) {
        this.state = employeeInfoBlockModel;
        this.checked = checked;
        this.onToggle = onToggle;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        kotlin.jvm.functions.Function1 onToggle = this.onToggle;
        androidx.compose.ui.Modifier modifier = this.modifier;
        EmployeeInfoBlockKt.EmployeeInfoBlock(this.state, this.checked, onToggle, modifier, currentComposer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
