/*
 * Captures the parking list state, a back-stack reference and nine callbacks. On each invocation
 * it passes them unchanged, together with the Composer, to VehicleDialogs.showListContent. The
 * flags argument comes from the captured changed value with bit 0 forced on, passed through
 * x1_2.c. The Integer argument is unboxed and ignored.
 */
package employee.parking;

import D0.x1_2;

import app.nav.destination.PopBackStackReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

    public final Function0 firstAction;

    public final Function1 firstHandler;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function1 secondHandler;

    public final Function1 thirdHandler;

    public final Function0 fifthAction;

    public final Function0 sixthAction;

    public final EmployeeParkingListUIState uiState;

    public final PopBackStackReference reference;

    /**
     * Only used to compute the flags in invoke.
     */
    public final int changed;

    public ComposableWrapper(
            final EmployeeParkingListUIState uiState,
            final PopBackStackReference reference,
            final Function0 firstAction,
            final Function1 firstHandler,
            final Function0 secondAction,
            final Function0 thirdAction,
            final Function0 fourthAction,
            final Function1 secondHandler,
            final Function1 thirdHandler,
            final Function0 fifthAction,
            final Function0 sixthAction,
            final int changed
    ) {
        this.uiState = uiState;
        this.reference = reference;
        this.firstAction = firstAction;
        this.firstHandler = firstHandler;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 always sets the lowest bit: a captured 4 becomes 5, and 5 stays 5.
        final int flags = x1_2.c(changed | 1);
        // The order must match showListContent's parameters. Function0 and Function1 callbacks are
        // mixed, so swapping two of the same type still compiles but connects the wrong action.
        VehicleDialogs.showListContent(uiState, reference, firstAction, firstHandler, secondAction, thirdAction, fourthAction, secondHandler, thirdHandler, fifthAction, sixthAction, composer, flags);
        return Unit.INSTANCE;
    }
}
