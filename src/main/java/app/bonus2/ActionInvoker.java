package app.bonus2;

import U0.j_2;
import m9.E_2;
import z9.a_2;
import z9.l_2;

public final class ActionInvoker implements a_2 {
    public final l_2 $onDone;
    public final int $transferIndex;
    public final j_2 $state;

    public ActionInvoker(j_2 state, l_2 onDone, int transferIndex) {
        this.$state = state;
        this.$onDone = onDone;
        this.$transferIndex = transferIndex;
    }

    @Override
    public Object invoke() {
        perform();
        return E_2.a;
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
