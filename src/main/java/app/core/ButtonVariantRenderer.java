/*
 * Wraps one of three error composables in a two-argument callback, and the kind fixed at
 * construction picks which one. The constructor stores the modifier, preferences, enabled flag,
 * click handler, content lambda and changed flags. invoke forwards all of them, with the first
 * argument and a recomputed flags value, to one target: ErrorColumn for kind 0, ErrorPlain for
 * kind 1, and ErrorWithLayout for any other kind. The second argument is unboxed as a Number, but
 * its value plays no part in the call.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sid.sdk.global.models.SIDPreferences;

public final class ButtonVariantRenderer extends Lambda implements Function2 {

    /**
     * Read only in invoke to choose the target: 0 selects ErrorColumn, 1 selects ErrorPlain, and
     * any other number, negative ones included, selects ErrorWithLayout.
     */
    public final int kind;
    public final Modifier modifier;
    public final SIDPreferences preferences;
    public final boolean enabled;
    public final Function1 onClick;
    public final Lambda content;
    public final int changed;

    /**
     * The content argument must be a kotlin Lambda at runtime, because the constructor casts it to
     * Lambda; any other Function0 throws ClassCastException here rather than later in invoke.
     */
    public ButtonVariantRenderer(Modifier modifier, SIDPreferences preferences, boolean enabled, Function1 onClick, Function0 content, int changed, int kind) {
        super(2);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.modifier = modifier;
                this.preferences = preferences;
                this.enabled = enabled;
                this.onClick = onClick;
                this.content = (Lambda) content;
                this.changed = changed;
                break;
            case 2:
                this.modifier = modifier;
                this.preferences = preferences;
                this.enabled = enabled;
                this.onClick = onClick;
                this.content = (Lambda) content;
                this.changed = changed;
                break;
            default:
                this.modifier = modifier;
                this.preferences = preferences;
                this.enabled = enabled;
                this.onClick = onClick;
                this.content = (Lambda) content;
                this.changed = changed;
                break;
        }
    }

    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0:
                final D0.l_2 composer = (D0.l_2)obj;
                ((Number)obj2).intValue();
                // Bit 0 of the stored flags is forced on before D0.x1_2.c converts the value, so a
                // stored 6 is passed in as 7 and a stored 7 stays 7.
                final int j = D0.x1_2.c(this.changed | 1);
                ErrorComposables.ErrorColumn(modifier, preferences, enabled, onClick, (Function0) content, composer, j);
                return Unit.INSTANCE;
            case 1:
                final D0.l_2 composer1 = (D0.l_2)obj;
                ((Number)obj2).intValue();
                final int j1 = D0.x1_2.c(this.changed | 1);
                ErrorComposables.ErrorPlain(modifier, preferences, enabled, onClick, (Function0) content, composer1, j1);
                return Unit.INSTANCE;
            default:
                final D0.l_2 composer2 = (D0.l_2)obj;
                ((Number)obj2).intValue();
                final int j2 = D0.x1_2.c(this.changed | 1);
                ErrorComposables.ErrorWithLayout(modifier, preferences, enabled, onClick, (Function0) content, composer2, j2);
                return Unit.INSTANCE;
        }
    }
}
