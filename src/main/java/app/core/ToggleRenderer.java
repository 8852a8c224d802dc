/*
 * Composable callback that redraws AbstractSerialCoder.SelectableText from text, modifier, colour,
 * selected flag and click handler stored at construction. The value of its second argument is
 * ignored. The stored changed flags are passed on with bit 0 forced on, after D0.x1_2.c converts
 * them.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToggleRenderer extends Lambda implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final long color;
    public final boolean selected;
    public final Function1 onClick;
    public final int changed;

    public ToggleRenderer(String text, Modifier modifier, long color, boolean selected, Function1 onClick, int changed) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2)obj;
        ((Number)obj2).intValue();
        // The flags are recomputed from the stored value on every invoke, so a stored 4 is always
        // passed in as 5, whatever value the second argument carries.
        int i = D0.x1_2.c(this.changed | 1);
        String receiver = this.text;
        Modifier receiver2 = this.modifier;
        long j = this.color;
        boolean z = this.selected;
        Function1 receiver3 = this.onClick;
        AbstractSerialCoder.SelectableText(receiver, receiver2, j, z, receiver3, composer, i);
        return Unit.INSTANCE;
    }
}
