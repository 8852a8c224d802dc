/*
 * Captures the arguments of a UsersPage.IconLabel call so the call can be replayed later as a
 * two-argument function that receives the composer; invoke forwards title, modifier, subtitle and
 * content unchanged, along with the stored flags.
 */
package inventory.sheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final ComposableLambda content;
    public final int flags;
    public final int changedFlags;

    public ComposableContentWrapper(String title, Modifier modifier, String subtitle, ComposableLambda content, int flags, int changedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The lowest bit is ORed into the stored flags before they go through updateChangedFlags,
        // while changedFlags is passed on untouched.
        UsersPage.IconLabel(this.title, this.modifier, this.subtitle, (Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
