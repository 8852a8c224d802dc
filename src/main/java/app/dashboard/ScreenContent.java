/*
 * Captures every argument of one WorkdayScreen.Content call, namely the UI state, seven callbacks
 * and the $$changed value, and replays that call with the composer received by invoke. The second
 * invoke argument is unboxed and discarded, so a null second argument throws NullPointerException.
 * Because the callbacks are held in fields, the replayed call sees exactly the state and lambdas
 * that existed when this object was built.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final EmployeeTimeUiState $state;
    public final Function0 $onClick;
    public final Function1 $onFirstChange;
    public final Function1 $onSecondChange;
    public final Function0 $onFirstAction;
    public final Function0 $onSecondAction;
    public final Function0 $onThirdAction;
    public final Function0 $onFourthAction;
    /**
     * Flags captured from the original call; invoke sets the lowest bit of this value before
     * forwarding it.
     */
    public final int $$changed;

    public ScreenContent(EmployeeTimeUiState employeeTimeUiState, Function0 onClick, Function1 onFirstChange, Function1 onSecondChange, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, int i10) {
        this.$state = employeeTimeUiState;
        this.$onClick = onClick;
        this.$onFirstChange = onFirstChange;
        this.$onSecondChange = onSecondChange;
        this.$onFirstAction = onFirstAction;
        this.$onSecondAction = onSecondAction;
        this.$onThirdAction = onThirdAction;
        this.$onFourthAction = onFourthAction;
        this.$$changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit turns a stored 4 into 5, while a stored 5 stays 5, before the
        // value goes through D0.x1_2.c.
        int updateChangedFlags = D0.x1_2.c(this.$$changed | 1);
        WorkdayScreen.Content(this.$state, this.$onClick, this.$onFirstChange, this.$onSecondChange, this.$onFirstAction, this.$onSecondAction, this.$onThirdAction, this.$onFourthAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
