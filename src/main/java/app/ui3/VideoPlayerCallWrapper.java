/*
 * Replays VideoPlayerKt.VideoPlayer with the captured title, enabled flag, modifier and style int,
 * passing the Composer given to invoke.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class VideoPlayerCallWrapper implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int style;
    public final String title;

    public VideoPlayerCallWrapper(String title, boolean enabled, Modifier modifier, int style, int changed) {
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Every replay derives the changed word from the constant 1 via updateChangedFlags,
        // independent of the wrapper's fields.
        VideoPlayerKt.VideoPlayer(this.title, this.enabled, this.modifier, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
