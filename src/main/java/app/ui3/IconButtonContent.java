/*
 * Calls PhoneCallButton.drawPhoneCallButton with a stored modifier, label, callback and flag when
 * invoked with a Composer and an Int. Only the Composer is forwarded.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {

    public final boolean selected;

    public final String label;

    public final Function0 onAction;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * The constructor takes modifier, label, onAction and then selected, which is the order
     * drawPhoneCallButton receives them in.
     */
    public IconButtonContent(int positionSlot,
                                androidx.compose.ui.Modifier modifier,
                                String label,
                                Function0 onAction,
                                boolean selected) {
        this.selected = selected;
        this.label = label;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    /**
     * The Int argument is unboxed and discarded; a non-Number still fails its cast.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        Composer composer = (Composer) obj;
        // The changed mask is the fixed constant 3073, so every restart passes the
        // same flags whatever the caller gave.
        PhoneCallButton.drawPhoneCallButton(
            this.modifier,
            this.label,
            this.onAction,
            this.selected,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(3073));

        return Unit.INSTANCE;
    }
}
