/*
 * Keeps the arguments of a HotKeysStub.HotKeysBar call and replays it when invoked with a Composer
 * and an int whose value is discarded.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.hotkeys.HotKeyOptions;
import app.lang.Unit;
import app.notification.Lambda1Base;
import parsing.Companion;
import parsing.Composer;

public final class ParamContent extends Lambda1Base implements Function2 {
    public final HotKeyOptions options;
    public final Modifier modifier;
    public final long color;
    public final int changed;
    /**
     * flags is passed through unchanged, unlike changed, which gets bit 0 set first.
     */
    public final int flags;

    public ParamContent(Modifier modifier2, long j, HotKeyOptions hotKeyOptions, int i, int i2) {
        super(2);
        this.modifier = modifier2;
        this.color = j;
        this.options = hotKeyOptions;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number)obj2).intValue();
        int i = Companion.updateChangedFlags(this.changed | 1);
        // The composer goes after the options, ahead of the mask and flags.
        HotKeysStub.HotKeysBar(this.modifier, this.color, this.options, composer, i, this.flags);
        return Unit.INSTANCE;
    }
}
