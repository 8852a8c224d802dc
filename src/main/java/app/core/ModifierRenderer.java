/*
 * Composable callback that redraws ComposeHelpers.ColoredBox with a modifier, colour and radius
 * stored at construction. It ignores the value of its second argument and passes the stored
 * changed flags, with bit 0 set, through D0.x1_2.c.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ModifierRenderer extends Lambda implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final float radius;
    public final int changed;

    public ModifierRenderer(Modifier modifier, long color, float radius, int changed) {
        super(2);
        this.modifier = modifier;
        this.color = color;
        this.radius = radius;
        this.changed = changed;
    }

    public final Object invoke(final Object obj, final Object obj2) {
        final D0.l_2 composer = (D0.l_2)obj;
        ((Number)obj2).intValue();
        // Forcing bit 0 means a stored 0 becomes 1 before conversion, so the value passed on is
        // never built from a flags value with bit 0 clear.
        final int j = D0.x1_2.c(this.changed | 1);
        ComposeHelpers.ColoredBox(modifier, color, radius, composer, j);
        return Unit.INSTANCE;
    }
}
