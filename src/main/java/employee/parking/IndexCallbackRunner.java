/*
 * Packs an index into a no-argument callback. For kinds 0 through 12 it forwards index to target,
 * used as a Function1, and returns Unit. Any other kind reads target as a ScrollState and returns
 * a Boolean comparison of its value against index.
 */
package employee.parking;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallbackRunner implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    /**
     * Must be a Function1 for kinds 0 to 12 and a ScrollState for any other kind, or the cast
     * throws ClassCastException when invoked.
     */
    public final Object target;
    /**
     * Boxed to an Integer when it is forwarded, so the Function1 receives it as an Object.
     */
    public final int index;

    public IndexCallbackRunner(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 11: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            case 12: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            // For example, a scroll value of 40 against index 100 returns true, while a value of
            // 100 or more returns false.
            default:
                // Unlike the other kinds, this returns a Boolean: true when target's getValue() is
                // less than index.
                return ((ScrollState) target).getValue() < index;
        }
    }
}
