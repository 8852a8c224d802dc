package app.bonus2;

import U0.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final Function1 $onDone;
    public final int $transferIndex;
    public final j_2 $state;

    public ActionInvoker(j_2 state, Function1 onDone, int transferIndex) {
        this.$state = state;
        this.$onDone = onDone;
        this.$transferIndex = transferIndex;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    /**
     * The flag is set before onDone runs, so the callback already sees it as true.
     */
    public final void perform() {
        this.$state.o(true);
        // Passes the index captured at construction, not one read at click time.
        this.$onDone.invoke(this.$transferIndex);
    }
}
