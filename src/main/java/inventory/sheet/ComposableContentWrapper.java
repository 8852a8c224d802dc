package inventory.sheet;

import parsing.Companion;
import parsing.Composer;

import androidx.compose.ui.e_2;

import app.composable.ComposableLambda;

import app.core.Unit;

import app.functiontypes.Function2;

/**
 * Re-runs IconLabel with the values captured at construction. The composer comes from the call;
 * the incoming changed value is ignored, and the stored flags are passed with bit 0 set.
 */
public final class ComposableContentWrapper implements Function2 {
    public final String title;
    public final e_2 modifier;
    public final String subtitle;
    public final ComposableLambda content;
    public final int flags;
    public final int changedFlags;

    public ComposableContentWrapper(String title, e_2 modifier, String subtitle, ComposableLambda content, int flags, int changedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UsersPage.IconLabel(this.title, this.modifier, this.subtitle, this.content, (Composer) composer, Companion.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
