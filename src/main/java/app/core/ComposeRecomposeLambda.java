/*
 * Re-runs SidComposables.divider with the modifier and flags captured at construction, using the
 * composer passed as the first invoke argument. The second argument only has to be a Number and
 * does not change the call, and every invoke returns Unit.
 */
package app.core;

import androidx.compose.ui.e_2;
import app.base.Unit;
import app.functions.Function2;
import app.notification.Lambda1Base;
import parsing.Companion;
import parsing.Composer;
import parsing.SidComposables;

// Recompose-scope lambda that calls the divider composable again with the captured arguments.
public final class ComposeRecomposeLambda extends Lambda1Base implements Function2 {
    public final e_2 modifier;
    public final long flags;
    public final int changedBits;

    public ComposeRecomposeLambda(e_2 modifier, long flags, int changedBits) {
        super(2);
        this.modifier = modifier;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object c, Object obj2) {
        Composer composer = (Composer) c;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before the captured mask is updated; for example, a changedBits of 6
        // is passed in as 7.
        int t = Companion.updateChangedFlags(changedBits | 1);
        SidComposables.divider(this.modifier, this.flags, composer, t);
        return Unit.INSTANCE;
    }
}
