/*
 * Stores the arguments of a ComposeHelpers.Badge call and replays them whenever this two-argument
 * function is invoked with a composer; the second invoke argument is ignored.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ButtonContent extends Lambda implements Function2 {
    public final Lambda content;
    public final Modifier modifier;
    public final long color;
    public final float alpha;
    public final String text;
    public final long fontSize;
    public final int changed;
    public final int defaults;

    public ButtonContent(Function0 content, Modifier modifier, long color, float alpha, String text, long fontSize, int changed, int defaults) {
        super(2);
        // The supplied Function0 must be a kotlin Lambda subclass, or this cast throws
        // ClassCastException during construction.
        this.content = (Lambda) content;
        this.modifier = modifier;
        this.color = color;
        this.alpha = alpha;
        this.text = text;
        this.fontSize = fontSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // changed is passed with its lowest bit forced on, so a stored 6 becomes 7; defaults is
        // forwarded unchanged.
        ComposeHelpers.Badge((Function0) this.content, this.modifier, this.color, this.alpha, this.text, this.fontSize, (D0.l_2) composer, D0.x1_2.c(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
