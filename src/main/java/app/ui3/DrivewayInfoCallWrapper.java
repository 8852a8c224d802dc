/*
 * Replays DrivewayInfoKt.DrivewayInfo with a captured DrivewayInfoModel, a boolean and a Modifier
 * when invoked with a Composer, and returns Unit.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DrivewayInfoCallWrapper implements Function2 {

    public final Modifier content;
    public final DrivewayInfoModel state;
    public final boolean notification;

    public DrivewayInfoCallWrapper(DrivewayInfoModel state, boolean notification, Modifier content, int changed) {
        this.state = state;
        this.notification = notification;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags are always updateChangedFlags(1). Neither the constructor's changed argument
        // nor the unboxed changedObject reaches the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DrivewayInfoKt.DrivewayInfo(this.state, this.notification, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
