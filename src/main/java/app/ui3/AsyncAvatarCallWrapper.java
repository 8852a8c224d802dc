/*
 * Restarts AvatarComposables.AsyncAvatar as a Compose (Composer, Int) callback. The constructor
 * captures the five arguments and both flag words, and each invoke call passes them back with the
 * composer it receives. Only the changed word is altered on the way. The Int given to invoke is
 * unboxed but never used.
 */
package app.ui3;

import android.content.Context;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls AsyncAvatar again with the captured content, modifier, context, float and callback.
 */
public final class AsyncAvatarCallWrapper implements Function2 {

    public final float onClick;
    public final String content;
    public final Modifier onError;
    public final Context model;
    public final Function0 contentScale;
    public final int changed;
    public final int defaults;

    /**
     * Parameters arrive in AsyncAvatar's own order, so onClick holds the float and contentScale
     * holds the callback.
     */
    public AsyncAvatarCallWrapper(String content, Modifier onError, Context model, float onClick, Function0 contentScale, int changed, int defaults) {
        this.content = content;
        this.onError = onError;
        this.model = model;
        this.onClick = onClick;
        this.contentScale = contentScale;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The low bit of changed is set before updateChangedFlags, so 6 becomes 7. defaults is
        // passed last, unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer and the recomputed changed word sit between the callback and defaults,
        // matching AsyncAvatar's trailing parameters.
        AvatarComposables.AsyncAvatar(this.content, this.onError, this.model, this.onClick, this.contentScale, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
