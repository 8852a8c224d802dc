/*
 * Defers a call with a captured int. invoke takes no arguments, boxes f$1 and hands it to the
 * captured function. Kinds 0 to 4 behave identically, calling a Function1 with the value. Any
 * other kind treats f$0 as a Function2 and passes the value with -1 as its second argument.
 */
package ui.bonus.adding;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DelayedCallback implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function f$0;
    public final /* synthetic */ int f$1;

    /**
     * The int value is the second argument and the kind is the last. For example, new
     * DelayedCallback(f, 3, 0) stores kind 0, and invoke then calls f with 3.
     */
    public /* synthetic */ DelayedCallback(Function function, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = function;
        this.f$1 = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Kinds 0 through 4 differ only in local names. Each casts f$0 to Function1, so
                // building one of them with a Function2 fails at this cast.
                Function1 function1 = (Function1) this.f$0;
                Integer items = Integer.valueOf(this.f$1);
                function1.invoke(items);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = (Function1) this.f$0;
                Integer items2 = Integer.valueOf(this.f$1);
                function12.invoke(items2);
                return Unit.INSTANCE;
            case 2:
                Function1 function13 = (Function1) this.f$0;
                Integer value3 = Integer.valueOf(this.f$1);
                function13.invoke(value3);
                return Unit.INSTANCE;
            case 3:
                Function1 function14 = (Function1) this.f$0;
                Integer value4 = Integer.valueOf(this.f$1);
                function14.invoke(value4);
                return Unit.INSTANCE;
            case 4:
                Function1 function15 = (Function1) this.f$0;
                Integer value5 = Integer.valueOf(this.f$1);
                function15.invoke(value5);
                return Unit.INSTANCE;
            default:
                // For this kind a captured 12 is delivered as the pair (12, -1), and the -1 is the
                // same on every call.
                Function2 function2 = (Function2) this.f$0;
                Integer quantityPerBox = Integer.valueOf(this.f$1);
                Integer minusOne = -1;
                function2.invoke(quantityPerBox, minusOne);
                return Unit.INSTANCE;
        }
    }
}
