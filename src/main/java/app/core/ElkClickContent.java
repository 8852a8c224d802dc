/*
 * Restart callback for a clickable row: it captures every argument of ComposeHelpers.ClickableRow
 * when created and, when invoked with a composer, calls that function again with the same values.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sid.sdk.ui.models.root.Click;

public final class ElkClickContent extends Lambda implements Function2 {
    public final long $backgroundColor;
    /**
     * Change mask from the first call, reused unchanged on every re-invocation.
     */
    public final int $changed;
    public final Click $click;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final androidx.compose.ui.e_2 $startModifier;
    public final String $text;
    public final String $topText;

    public ElkClickContent(String text, androidx.compose.ui.e_2 modifier, long backgroundColor, String topText, boolean enabled, Click click, Function1 onClick, int changed) {
        super(2);
        this.$text = text;
        this.$startModifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$topText = topText;
        this.$enabled = enabled;
        this.$click = click;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the captured mask is forced on before it goes through D0.x1_2.c; for example a
        // captured 0x30 becomes 0x31.
        int changedFlags = D0.x1_2.c(this.$changed | 1);
        ComposeHelpers.ClickableRow(this.$text, this.$startModifier, this.$backgroundColor, this.$topText, this.$enabled, this.$click, this.$onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
