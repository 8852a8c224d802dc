/*
 * A zero-argument action that passes two stored ints to the callback held in a Lazy-typed field,
 * in a way chosen by variant. Variant 0 treats the field as a one-argument function and passes
 * second, or -1 when first equals second. Any other variant treats it as a two-argument function
 * and passes both values boxed.
 */
package app.ui3;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function0 {

    public final Lazy callback;
    public final int variant;
    public final int first;
    public final int second;

    public ActionLambda(Lazy callback, int first, int second, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int first = this.first;
                int second = this.second;
                // Equal values collapse to -1: first 3 and second 3 send -1, while first 3 and
                // second 5 send 5.
                if (first == second) {
                    second = -1;
                }
                ((Function1) this.callback).invoke(Integer.valueOf(second));
                return Unit.INSTANCE;
            default:
                Object boxedFirst = this.first;
                Object boxedSecond = this.second;
                ((Function2) this.callback).invoke(boxedFirst, boxedSecond);
                return Unit.INSTANCE;
        }
    }
}
