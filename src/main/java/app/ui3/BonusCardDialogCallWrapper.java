/*
 * Captures a selected index, a list and two actions. When invoked with a Composer, it renders
 * BonusCardDialogKt.BonusCardDialog with them and returns Unit. The list is stored as Object and
 * cast back to List at the call.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BonusCardDialogCallWrapper implements Function2 {

    public final Function0 id;
    public final Function0 message;
    public final Object list;
    public final int selectedIndex;

    public BonusCardDialogCallWrapper(int selectedIndex, List list, Function0 id, Function0 message, int changed) {
        this.selectedIndex = selectedIndex;
        this.list = list;
        this.id = id;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags are always updateChangedFlags(1). Neither the constructor's changed argument
        // nor the unboxed changedObject reaches the dialog.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BonusCardDialogKt.BonusCardDialog(this.selectedIndex, (List) this.list, this.id, this.message, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
