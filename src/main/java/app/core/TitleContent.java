/*
 * Stores the arguments of an AbstractSerialCoder.CaptionText call and replays them each time this
 * two-argument function is invoked with a composer, ignoring the second argument.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TitleContent extends Lambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int titleRes;
    public final int changed;

    public TitleContent(int titleRes, int changed, Modifier modifier, String text) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // changed is forwarded with its lowest bit set, so a stored 0 arrives as 1.
        AbstractSerialCoder.CaptionText(this.titleRes, D0.x1_2.c(this.changed | 1), (D0.l_2) composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
