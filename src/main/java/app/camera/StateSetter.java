/*
 * Writes a layout measurement into a Compose state, with classId choosing what to store. Id 0
 * stores the IntSize as it is. Id 1 stores one 32-bit half of it as an Integer. Any other id
 * stores the node's position relative to its parent layout.
 */
package app.camera;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;
import compose.UnitBoxes;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
                mutableState3.setValue((IntSize) obj);
                return Unit.INSTANCE;
            // IntSize packs the width into the upper 32 bits and the height into the lower 32, so
            // a size of 300 by 200 stores 200 here.
            case 1:
                // keeps only the low 32 bits of the packed value
                mutableState3.setValue(Integer.valueOf((int) (((IntSize) obj).getPackedValue() & 0xffffffffL)));
                return Unit.INSTANCE;
            default:
                LayoutCoordinates parentLayout = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(parentLayout, "it");
                // With no parent the offset is 0L, so a root layout reports the origin.
                LayoutCoordinates findParentLayout = parentLayout.getParentLayoutCoordinates();
                // localPositionOf maps the child's origin (0L) into the parent's coordinates.
                mutableState3.setValue(UnitBoxes.offset(findParentLayout != null ? UnitBoxes.localPositionOf(findParentLayout, parentLayout, 0L) : 0L));
                return Unit.INSTANCE;
        }
    }
}
