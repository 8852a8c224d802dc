/*
 * Sets a Boolean Compose state to a fixed value when invoked and returns Unit: true for id 2 and
 * false for every other id.
 */
package app.camera;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    public final int classId;
    public final /* synthetic */ MutableState flag;

    /**
     * Ids 0, 1 and 3, and any other value except 2, all clear the flag; only id 2 turns it on.
     */
    public /* synthetic */ FlagSetter(MutableState mutableState3, int i) {
        this.classId = i;
        this.flag = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
