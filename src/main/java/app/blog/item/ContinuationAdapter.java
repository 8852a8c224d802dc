/*
 * Packs a UI state object and its callbacks into a two-argument function that, when given a
 * Composer, calls one of two content composables with exactly those captured values. The
 * constructor used sets kind, and invoke switches on it to choose between the blog article content
 * and the parking period content. The second argument of invoke is never read.
 */
package app.blog.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.parking.EmployeeParkingPeriodScreenKt;
import app.ui.parking.EmployeeParkingPeriodUIState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContinuationAdapter implements Function2 {
    /**
     * Set to 0 by the blog constructor and 1 by the parking constructor; invoke treats any value
     * other than 0 as the parking case.
     */
    public final int kind;
    public final Object receiver;
    public final Function0 action;
    public final Function1 flow;
    /**
     * The constructors fill extra and collector with different callback types: the blog one puts a
     * Function0 in both, while the parking one puts its Function1 in collector, which is why
     * invoke casts collector differently per case.
     */
    public final Function0 extra;
    public final Function collector;

    /**
     * The trailing int parameter is accepted but not stored or used.
     */
    public ContinuationAdapter(BlogItemUIState create, Function0 installAction, Function1 installedCallback, Function0 missingCallback, Function0 disabledCallback, int i) {
        this.kind = 0;
        this.receiver = create;
        this.action = installAction;
        this.flow = installedCallback;
        this.extra = missingCallback;
        this.collector = disabledCallback;
    }

    public ContinuationAdapter(EmployeeParkingPeriodUIState create, Function0 installAction, Function1 installedCallback, Function1 disabledCallback, Function0 missingCallback, int i) {
        this.kind = 1;
        this.receiver = create;
        this.action = installAction;
        this.flow = installedCallback;
        this.collector = disabledCallback;
        this.extra = missingCallback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // The changed-flags argument is computed from the constant 1 each time rather than
                // from p1, so callers cannot pass their own flags through.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ArticleDetailScreenKt.ArticleDetailContent((BlogItemUIState) this.receiver, this.action, this.flow, this.extra, (Function0) this.collector, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EmployeeParkingPeriodScreenKt.ParkingPeriodContent((EmployeeParkingPeriodUIState) this.receiver, this.action, this.flow, (Function1) this.collector, this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
