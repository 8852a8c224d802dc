/*
 * Composable callback that calls D0.s1_2.r with a stored Modifier.Companion and the stored changed
 * flags, with bit 0 forced on and passed through D0.x1_2.c; the value of its second argument is
 * ignored.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SidButtonRenderer extends Lambda implements Function2 {

    public final Modifier.Companion modifier;
    public final int changed;

    public SidButtonRenderer(Modifier.Companion modifier,int changed) {
        super(2);
        this.modifier = modifier;
        this.changed = changed;
    }

    public final Object invoke(final Object obj, final Object obj2) {
        final D0.l_2 composer = (D0.l_2)obj;
        ((Number)obj2).intValue();
        final int j = D0.x1_2.c(this.changed | 1);
        D0.s1_2.r(this.modifier, composer, j);
        return Unit.INSTANCE;
    }
}
