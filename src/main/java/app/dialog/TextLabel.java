/*
 * Repeats TitleText.showTitle with a captured string each time it is invoked with a Composer,
 * after setting bit 0 on the captured changed word.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextLabel implements Function2 {
    public final String $text;
    /**
     * Changed word from the first call, reused with bit 0 set on every later call.
     */
    public final int $$changed;

    public TextLabel(String text, int changed) {
        this.$text = text;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TitleText.showTitle(this.$text, composer, flags);
        return Unit.INSTANCE;
    }
}
