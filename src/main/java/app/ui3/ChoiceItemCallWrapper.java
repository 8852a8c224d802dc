/*
 * Captures the arguments of a ChoiceItemsKt.ChoiceItem call and replays them when invoked as a
 * (Composer, Int) function. The incoming Int is read only to unbox it, the Composer is forwarded,
 * the changed mask gets bit 0 set and passes through updateChangedFlags, and the defaults mask is
 * handed on as stored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChoiceItemCallWrapper implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final String text;
    public final boolean readOnly;
    public final androidx.compose.foundation.layout.PaddingValues textStyle;
    public final Function0 onValueChange;
    public final int changedBits;
    public final int defaultsBits;

    public ChoiceItemCallWrapper(
        androidx.compose.ui.Modifier modifier,
        boolean enabled,
        String text,
        boolean readOnly,
        androidx.compose.foundation.layout.PaddingValues textStyle,
        Function0 onValueChange,
        int changedBits,
        int defaultsBits) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    /**
     * A non-Number second argument or a non-Composer first argument fails its cast here, so
     * ChoiceItem is never reached.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;

        // The argument order must match ChoiceItem's parameters exactly, since every value is
        // passed by position.
        ChoiceItemsKt.ChoiceItem(
            this.modifier,
            this.enabled,
            this.text,
            this.readOnly,
            this.textStyle,
            this.onValueChange,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
