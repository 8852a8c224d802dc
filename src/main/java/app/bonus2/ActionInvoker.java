/*
 * Zero-argument callback that clears focus through the held FocusManager and then passes the
 * stored transfer index to onDone. invoke returns Unit so it fits a Function0 slot.
 */
package app.bonus2;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final Function1 $onDone;
    public final int $transferIndex;
    public final FocusManager $state;

    public ActionInvoker(FocusManager state, Function1 onDone, int transferIndex) {
        this.$state = state;
        this.$onDone = onDone;
        this.$transferIndex = transferIndex;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        // Focus is cleared before onDone runs, and true forces the clear.
        this.$state.clearFocus(true);
        this.$onDone.invoke(this.$transferIndex);
    }
}
