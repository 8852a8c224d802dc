/*
 * Writes the argument into one captured q0_2 state holder, in a form the selector picks: a J1.k
 * size, a String, or a FunctionFilter built from layout coordinates. Branches 0 and 2 both store a
 * size. Branch 0 wraps the argument's packed long in a new J1.k, and branch 2 stores the argument
 * itself.
 */
package employee.parking;

import D0.q0_2;

import app.functions.FunctionFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetterLambda implements Function1 {

    public final q0_2 state;

    public final int selector;

    public StateSetterLambda(q0_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        switch (i) {
            case 0:
                long packed = ((J1.k) obj).a;
                J1.k size = new J1.k(packed);
                state.setValue(size);
                return Unit.INSTANCE;
            case 1:
                final m1.u_2 coordinates = (m1.u_2) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                final q0_2 selectedFilter = state;
                // Sets a DATE filter only while the current type is NONE. Once it is set, later
                // calls leave it alone until something resets the type to NONE.
                if (((FunctionFilter) selectedFilter.getValue()).type == FunctionFilter.FilterType.NONE) {
                    // The DATE filter carries the int from V0.c_2.f applied to coordinates.e0(0L).
                    selectedFilter.setValue(new FunctionFilter(FunctionFilter.FilterType.DATE, (int) V0.c_2.f(coordinates.e0(0L))));
                }
                return Unit.INSTANCE;
            case 2:
                J1.k newSize = (J1.k) obj;
                state.setValue(newSize);
                return Unit.INSTANCE;

            default:
                final String text = (String) obj;
                // A null string fails this check before the state changes.
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                return Unit.INSTANCE;
        }
    }
}
