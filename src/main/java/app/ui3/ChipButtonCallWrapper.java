/*
 * Replays ItemChipsKt.ChipButton with the annotated text, enabled and checked flags, click handler
 * and modifier captured at construction. Invoking it with a Composer emits the chip again using
 * those same values.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ChipButtonCallWrapper implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    /**
     * Changed word of the original call; invoke sets its lowest bit before it reaches
     * updateChangedFlags.
     */
    public final int flags;
    public final Modifier modifier;
    public final Function0 onClick;
    public final AnnotatedString state;

    public ChipButtonCallWrapper(AnnotatedString state, boolean enabled, boolean checked, Function0 onClick, Modifier modifier, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // For example, flags 4 becomes 5 here. The converted word is the only int ChipButton gets,
        // and no further word follows it.
        int $this$updateChangedFlags$iv = this.flags | 1;
        ItemChipsKt.ChipButton(this.state, this.enabled, this.checked, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv));
        return Unit.INSTANCE;
    }
}
