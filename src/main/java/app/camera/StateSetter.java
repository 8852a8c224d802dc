package app.camera;

import J1.j_2;
import J1.k;
import V0.c_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import m1.u_2;

/**
 * Stores a value derived from the callback argument in the captured state. classId picks the
 * conversion.
 */
public final class StateSetter implements Function1 {
    public final int classId;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ StateSetter(MutableState mutableState3, int i) {
        this.classId = i;
        this.state = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        MutableState mutableState3 = this.state;
        switch (i) {
            case 0:
                mutableState3.setValue((k) obj);
                return Unit.INSTANCE;
            case 1:
                // keeps only the low 32 bits of the packed value
                mutableState3.setValue(Integer.valueOf((int) (((k) obj).a & 0xffffffffL)));
                return Unit.INSTANCE;
            default:
                u_2 parentLayout = (u_2) obj;
                Intrinsics.checkNotNullParameter(parentLayout, "it");
                u_2 findParentLayout = j_2.s(parentLayout);
                // If no parent is found, 0L is wrapped, so the state always receives a value and
                // never null.
                mutableState3.setValue(new c_2(findParentLayout != null ? findParentLayout.s(parentLayout, 0L) : 0L));
                return Unit.INSTANCE;
        }
    }
}
