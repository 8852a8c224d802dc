package app.contact;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes an incoming IntSize into f$0: $r8$classId 0 stores it as is, and every other id stores an
 * Integer.
 */
public final class StateSetter implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState f$0;

    public /* synthetic */ StateSetter(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so every branch requires an IntSize argument.
        androidx.compose.ui.unit.IntSize packed = (androidx.compose.ui.unit.IntSize) obj;
        switch (this.$r8$classId) {
            case 0:
                this.f$0.setValue(packed);
                return Unit.INSTANCE;
            case 1:
                // lower 32 bits of the packed value
                this.f$0.setValue(Integer.valueOf((int) (packed.getPackedValue() & 0xffffffffL)));
                return Unit.INSTANCE;
            default:
                // Same as case 1. The cast keeps sign, so a = 0x00000005FFFFFFFF stores -1, not
                // 4294967295.
                this.f$0.setValue(Integer.valueOf((int) (packed.getPackedValue() & 0xffffffffL)));
                return Unit.INSTANCE;
        }
    }
}
