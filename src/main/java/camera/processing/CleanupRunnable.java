/*
 * Runs one deferred action on a stored target, chosen by kind, and casts the target to the type
 * that branch expects. The actions close a resource, or call d on an edge not yet flagged n. They
 * can step a ProcessLifecycleOwner registry toward paused and stopped, invoke a period's callback
 * unless M is set, or collapse a Toolbar's expanded action view. The rest clear a flag, report
 * onError, call c, or call r on a session with itself. Any Throwable raised inside is rethrown
 * unchanged through sneakyThrow, so checked exceptions leave run without wrapping.
 */
package camera.processing;

import E.a0_2;
import H.t0_2;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import c3.F_2;
import x.o0_2;
import x.u_2$c_2$a;

public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Fixes kind to 6, so run only calls onError on this target.
     */
    public CleanupRunnable(t0_2.c_2 target, t0_2 owner) {
        this.kind = 6;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    ((a0_2) this.target).close();
                    return;
                case 1: {
                    s_2 edge = (s_2) this.target;
                    if (!edge.n) {
                        edge.d();
                    }
                    return;
                }
                case 2: {
                    ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                    A9.o_2.g(owner, "this$0");
                    int resumed = owner.b;
                    LifecycleRegistry registry = owner.f;
                    // ON_PAUSE is dispatched, and c set, only when field b is zero. ON_STOP below
                    // needs field a to be zero and c to be set, either by this run or an earlier
                    // one, so within one run a pause always comes before a stop.
                    if (resumed == 0) {
                        owner.c = true;
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    if (owner.a == 0 && owner.c) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        owner.d = true;
                    }
                    return;
                }
                case 3: {
                    c3.A_2 period = (c3.A_2) this.target;
                    if (!period.M) {
                        F_2.a_2 callback = period.q;
                        callback.a(period);
                    }
                    return;
                }
                case 4: {
                    Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) this.target).M;
                    MenuItemImpl item = presenter == null ? null : presenter.b;
                    // Either the presenter or its item may be null; then nothing is collapsed.
                    if (item != null) {
                        item.collapseActionView();
                    }
                    return;
                }
                case 5:
                    ((t.f_2) this.target).a.V = false;
                    return;
                case 6:
                    ((t0_2.c_2) this.target).onError();
                    return;
                case 7:
                    ((u_2$c_2$a) this.target).c();
                    return;
                default: {
                    o0_2 session = (o0_2) this.target;
                    session.r(session);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; this throw only lets run type-check as ending
            // here.
            throw sneakyThrow(throwable);
        }
    }

    public CleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original Throwable propagates
        // as is.
        throw (T) thrown;
    }
}
