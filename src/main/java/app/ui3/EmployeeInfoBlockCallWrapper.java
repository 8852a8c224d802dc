/*
 * Wraps a single EmployeeInfoBlockKt.EmployeeInfoBlock call so it can run again with the same four
 * captured values, using the Composer given to invoke.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * invoke receives a Composer and a boxed Integer. The Integer is cast and unboxed, but its value
 * is not used.
 */
public final class EmployeeInfoBlockCallWrapper implements Function2 {
    public final EmployeeInfoBlockModel state;
    public final boolean checked;
    public final Function1 onToggle;
    public final Modifier modifier;

    /**
     * changed is not kept, and invoke always passes a fixed 1. The call to EmployeeInfoBlock
     * replays state, checked, onToggle and modifier in that order.
     */
    public EmployeeInfoBlockCallWrapper(EmployeeInfoBlockModel employeeInfoBlockModel, boolean checked, Function1 onToggle, Modifier modifier, int changed) {
        this.state = employeeInfoBlockModel;
        this.checked = checked;
        this.onToggle = onToggle;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) flags).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is sent as EmployeeInfoBlock's last int argument no matter what the
        // wrapper captured.
        EmployeeInfoBlockKt.EmployeeInfoBlock(this.state, this.checked, this.onToggle, this.modifier, currentComposer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
