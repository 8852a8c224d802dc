package app.dispatch;

import D0.n0_2;

import S3.L_2;

import U0.j_2;

import m9.Unit;

import z9.Function0;
import z9.Function1;

/**
 * Zero-argument callback whose branch is picked by id. arg1 and arg2 are cast per branch, so each
 * id must be built with the matching argument types or the cast fails.
 */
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
        // Every branch returns Unit; the action matters, not the result.
        switch (this.id) {
            case 0:
                // The back dispatcher is used only when u() returns false; otherwise nothing
                // happens.
                if (!((L_2) this.arg1).u()) {
                    ((ColumnScope) this.arg2).requireActivity().getOnBackPressedDispatcher().d();
                    return unit;
                }
                return unit;
            case 1:
                Integer num = ((n0_2) this.arg2).h();
                ((Function1) this.arg1).invoke(num);
                return unit;
            default:
                ((j_2) this.arg1).o(true);
                ((Function0) this.arg2).invoke();
                return unit;
        }
    }
}
