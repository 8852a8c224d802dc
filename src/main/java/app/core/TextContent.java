/*
 * Stores the arguments of a ComposeHelpers.Caption call and replays them each time this
 * two-argument function is invoked with a composer.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int textRes;
    public final int changed;

    public TextContent(int textRes, int changed, Modifier modifier, String text) {
        super(2);
        this.modifier = modifier;
        this.text = text;
        this.textRes = textRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // Caption takes its arguments in this order: text resource, changed with its lowest bit
        // set, composer, modifier, text. That order differs from this constructor's.
        ComposeHelpers.Caption(this.textRes, D0.x1_2.c(this.changed | 1), (D0.l_2) composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
