/*
 * Sets a Boolean Compose state to false when invoked and returns Unit.
 */
package app.camera;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int classId;
    public final /* synthetic */ MutableState flag;

    /**
     * Both ids do the same thing, so any int is accepted and classId does not change behaviour.
     */
    public /* synthetic */ ResetFlagAction(MutableState mutableState3, int i) {
        this.classId = i;
        this.flag = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
