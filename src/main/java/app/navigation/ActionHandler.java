package app.navigation;

import m9.E_2;

public final class ActionHandler implements z9.l_2 {
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects one of three unrelated callbacks, and any value other than 0 or 1 takes the
        // last one.
        switch (this.kind) {
            case 0:
                ItemSequence sequence = (ItemSequence) obj;
                A9.o_2.g(sequence, "it");
                return sequence.iterator();
            case 1:
                ((Integer) obj).intValue();
                return E_2.a;
            default:
                b0.r_2 scope = (b0.r_2) obj;
                A9.o_2.g(scope, "<this>");
                return scope.a(0, c0.l_2.d(400, 0, null, 6), b0.s_2.e);
        }
    }
}
