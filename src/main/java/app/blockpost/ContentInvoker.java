/*
 * Wraps a Composer call as a two-argument function: each invoke renders ParkingInfoDialog with the
 * stored content callback and the stored flags with bit 1 set, passed through updateChangedFlags.
 */
package app.blockpost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int flags;
    public final Function0 content;

    public ContentInvoker(int i, Function0 function0) {
        this.content = function0;
        this.flags = i;
    }

    private Unit invoke2(Composer composer, int i) {
        ParkingInfoDialogKt.ParkingInfoDialog(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and dereferenced, so null or a non-Integer throws;
        // invoke2 receives 1 and does not read it.
        return invoke2((Composer) obj, 1);
    }
}
