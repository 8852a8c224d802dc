/*
 * Invokes ContactActionsKt.ContactActions with a stored flag, two callbacks and a modifier each
 * time it is called as a (Composer, Int) function. The changed mask is not taken from any field:
 * the same constant goes through updateChangedFlags on every call.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {

    public final boolean enabled;

    public final Function0 onAction;
    public final Function0 onAlternate;

    public final androidx.compose.ui.Modifier modifier;

    public DialogContent(boolean enabled,
                            Function0 onAction,
                            Function0 onAlternate,
                            androidx.compose.ui.Modifier modifier,
                            int positionCorner) {
        this.enabled = enabled;
        this.onAction = onAction;
        this.onAlternate = onAlternate;
        this.modifier = modifier;
    }

    /**
     * The Int argument is unboxed and dropped, and the Composer is passed straight on.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        Composer composer = (Composer) obj;
        // The mask 3073 is a fixed literal, so ContactActions sees the same flags on every call,
        // whatever the original caller passed.
        ContactActionsKt.ContactActions(
            this.enabled,
            this.onAction,
            this.onAlternate,
            this.modifier,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(3073));

        return Unit.INSTANCE;
    }
}
