/*
 * Runs one of three deferred UI actions, chosen by id, when invoked with no arguments, and always
 * returns Unit. Both constructor arguments are untyped, and each case casts them to the types it
 * needs.
 */
package app.dispatch;

import androidx.compose.runtime.MutableIntState;

import androidx.navigation.NavHostController;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkAction implements Function0 {
    public final int id;
    public final Object arg1;
    public final Object arg2;

    public ThunkAction(int id, Object arg1, Object arg2) {
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // z9.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // popBackStack returns false when there is nothing to pop, and only then is the
                // back press handed to the hosting activity's dispatcher.
                if (!((NavHostController) this.arg1).popBackStack()) {
                    ((androidx.fragment.app.Fragment) this.arg2).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return unit;
                }
                return unit;
            case 1:
                // The int state is read at invoke time, so the callback receives the current
                // value, not the one at construction.
                Integer num = ((MutableIntState) this.arg2).getValue();
                ((Function1) this.arg1).invoke(num);
                return unit;
            // Focus is cleared with force set to true before the callback runs, so a focused field
            // gives up focus first.
            default:
                ((FocusManager) this.arg1).clearFocus(true);
                ((Function0) this.arg2).invoke();
                return unit;
        }
    }
}
