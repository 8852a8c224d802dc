/*
 * Replays RemoteImageKt.RemoteImage with a captured string, Modifier, float and int when invoked
 * with a Composer, and returns Unit.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RemoteImageCallWrapper implements Function2 {

    public final String onClickLabel;
    public final Modifier contentDescription;
    public final float shape;
    public final int elevation;
    /**
     * colors carries the changed bits for the call, and defaults supplies the final argument.
     * Neither is passed as an image parameter.
     */
    public final int colors;
    public final int defaults;

    public RemoteImageCallWrapper(String onClickLabel, Modifier contentDescription, float shape, int elevation, int colors, int defaults) {
        this.onClickLabel = onClickLabel;
        this.contentDescription = contentDescription;
        this.shape = shape;
        this.elevation = elevation;
        this.colors = colors;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // colors | 1 sets bit 0 before updateChangedFlags; for example, 8 becomes 9. The unboxed
        // changedObject plays no part in the flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.colors | 1);
        RemoteImageKt.RemoteImage(this.onClickLabel, this.contentDescription, this.shape, this.elevation, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
