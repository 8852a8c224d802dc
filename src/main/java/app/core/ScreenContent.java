/*
 * Captures the arguments of a D0.s1_2.p call, namely a label, a modifier, content and four
 * callbacks, and replays them each time this two-argument function is invoked with a composer.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContent extends Lambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final Lambda content;
    public final Function0 onNavigate;
    public final Function0 onClose;
    public final Lambda onSuccess;
    public final Lambda onError;
    public final int changed;

    public ScreenContent(String label, Modifier modifier, Function0 content, Function0 onNavigate, Function0 onClose, Function1 onSuccess, Function1 onError, int changed) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        // content, onSuccess and onError are stored as Lambda, so the functions passed in must be
        // Lambda subclasses or construction throws ClassCastException; onNavigate and onClose have
        // no such requirement.
        this.content = (Lambda) content;
        this.onNavigate = onNavigate;
        this.onClose = onClose;
        this.onSuccess = (Lambda) onSuccess;
        this.onError = (Lambda) onError;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // The second invoke argument is ignored; only the stored changed value, with its lowest
        // bit set, is passed on.
        D0.s1_2.p(this.label, this.modifier, (Function0) this.content, this.onNavigate, this.onClose, (Function1) this.onSuccess, (Function1) this.onError, (D0.l_2) composer, D0.x1_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
