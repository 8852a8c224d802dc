/*
 * Captures one SelectorItemsKt.SwatchList call (a MenuBlockModel, a modifier, a boolean, a long, a
 * Color, two Function1 callbacks and two flag words) and re-runs it whenever invoke is called with
 * a Composer first, returning kotlin.Unit.
 */
package app.ui3;

public final class MarkerCallWrapper implements kotlin.jvm.functions.Function2 {

    public final MenuBlockModel marker;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean clustered;
    public final long zoom;
    /**
     * A Color object handed on unchanged, right after the long value.
     */
    public final androidx.compose.ui.graphics.Color position;
    /**
     * onTap and onDrag are both Function1 and are told apart only by their position in the
     * SwatchList call.
     */
    public final kotlin.jvm.functions.Function1 onTap;
    public final kotlin.jvm.functions.Function1 onDrag;
    public final int changedBits;
    public final int defaultBits;

    public MarkerCallWrapper ( final MenuBlockModel marker   ,
                               final androidx.compose.ui.Modifier       modifier ,
                               final boolean                     clustered,
                               final long                    zoom     ,
                               final androidx.compose.ui.graphics.Color position ,
                               final kotlin.jvm.functions.Function1 onTap  ,
                               final kotlin.jvm.functions.Function1 onDrag ,
                               final int                      changedBits,
                               final int                      defaultBits) {
        this.marker      = marker;
        this.modifier    = modifier;
        this.clustered   = clustered;
        this.zoom        = zoom;
        this.position    = position;
        this.onTap       = onTap;
        this.onDrag      = onDrag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // Arguments keep constructor order; changedBits | 1 turns a stored 6 into 7 before
        // updateChangedFlags, while defaultBits is passed as stored.
        SelectorItemsKt.SwatchList ( marker , modifier , clustered , zoom , position , onTap , onDrag ,
                                     ( androidx.compose.runtime.Composer ) obj0 ,
                                     androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                                     defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
