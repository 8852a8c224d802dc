/*
 * Each invoke casts its first argument to Composer and calls PolygonMap.render with the five
 * stored values in constructor order, returning kotlin.Unit.
 */
package app.ui3;

import java.util.List;

/**
 * Holds the arguments of one PolygonMap.render call so it can be run again with the Composer given
 * to invoke.
 */
public final class PlacemarkCallWrapper implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final MapProperties cameraTarget;
    public final List points;
    public final MapLocation selected;
    public final boolean enabled;
    /**
     * Passed unchanged as the last argument; no changed flags are stored, so the flag word comes
     * from a constant.
     */
    public final int defaultBits;

    public PlacemarkCallWrapper ( final androidx.compose.ui.Modifier modifier     ,
                                  final MapProperties         cameraTarget ,
                                  final List                        points       ,
                                  final MapLocation                  selected     ,
                                  final boolean                     enabled      ,
                                  final int changed                  ,
                                  final int                       defaultBits  ) {
        this.modifier     = modifier;
        this.cameraTarget = cameraTarget;
        this.points       = points;
        this.selected     = selected;
        this.enabled      = enabled;
        this.defaultBits  = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // updateChangedFlags always receives the constant 7 here, so every replay passes the same
        // flags however the wrapper was built.
        PolygonMap.render ( modifier , cameraTarget , points , selected , enabled ,
                          ( androidx.compose.runtime.Composer ) obj0 ,
                          androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( 7 ) ,
                          defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
