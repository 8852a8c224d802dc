/*
 * Stores the arguments of one AppButtonKtKt.employeeContactInfoButton call and replays it as a
 * Function2 when given a Composer. The constructor takes a changed int but keeps no field for it,
 * so every invoke builds the same flag word. The call passes the fields in declared order: model,
 * boolean, callback, then modifier.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls employeeContactInfoButton again with the captured model, flag, callback and modifier.
 */
public final class EmployeeContactInfoButtonCallWrapper implements Function2 {

    public final EmployeeContactInfoModel unreadCount;
    public final boolean hasNext;
    public final Function0 hasPrevious;
    public final Modifier labelWidth;

    public EmployeeContactInfoButtonCallWrapper(EmployeeContactInfoModel unreadCount, boolean hasNext, Function0 hasPrevious, Modifier labelWidth, int changed) {
        this.unreadCount = unreadCount;
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
        this.labelWidth = labelWidth;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags always come from the constant 3073, whatever changed value the constructor
        // received.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        // The composer goes between the modifier and the flag word, which is the last argument.
        AppButtonKtKt.employeeContactInfoButton(this.unreadCount, this.hasNext, this.hasPrevious, this.labelWidth, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
