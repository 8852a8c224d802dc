/*
 * Holds back the rendering of one of two Compose screens until it is invoked with a Composer, and
 * acts as a two-argument Kotlin function. The constructor used sets mode. Mode decides how the
 * Object- and Function-typed fields are cast back when invoke forwards them, together with the
 * composer and a changed-flags value, to either EmployeeParkingItemScreen or PaymentScreen.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings.PaymentScreenKt;
import app.settings.PaymentState;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 constructor: captured is a Function2, callback and onError are Function1, and extra is
 * the parking item view model; itemDetails stays null.
 */
public final class ActionRunner implements Function2 { public ActionRunner(Function0 onDone, Function2 captured, Function0 onCancel, Function1 callback, Function1 onError, EmployeeParkingItemViewModel extra, int flags) { this.mode = 0; this.onDone = onDone; this.captured = captured; this.onCancel = onCancel; this.callback = callback; this.onError = onError; this.extra = extra; }

    public ActionRunner(PaymentState captured, ItemDetails callback, Function0 onDone, Function0 onCancel, Function0 onError, Function0 extra, int flags) {
        this.mode = 1;
        this.captured = captured;
        this.callback = null;
        this.itemDetails = callback;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.onError = onError;
        this.extra = extra;
    }

    // 0 renders the parking item screen, 1 the payment screen
    public final int mode;

    public final Function0 onDone;

    public final Object captured;

    public final Function0 onCancel;

    public final Function callback;

    /**
     * Only the mode 1 constructor sets this, and that constructor leaves callback null instead.
     */
    private ItemDetails itemDetails;

    public final Function onError;

    public final Object extra;

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        // The second invoke argument is not read, and the changed flags come from
        // updateChangedFlags(1) on every call.
        int changedFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.mode) {
            case 0:
                EmployeeParkingItemKt.EmployeeParkingItemScreen(this.onDone, (Function2) this.captured, this.onCancel, (Function1) this.callback, (Function1) this.onError, (EmployeeParkingItemViewModel) this.extra, composer, changedFlag);
                return Unit.INSTANCE;
            default:
                PaymentScreenKt.PaymentScreen((PaymentState) this.captured, this.itemDetails, this.onDone, this.onCancel, (Function0) this.onError, (Function0) this.extra, composer, changedFlag);
                return Unit.INSTANCE;
        }
    }
}
