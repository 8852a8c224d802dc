/*
 * Replays a RepeatButton call with the stored enabled flag and onClick callback, taking the
 * Composer from invoke's first argument. The flag word given to updateChangedFlags is the constant
 * 1 rather than a stored value.
 */
package app.ui3;

public final class FlagCallWrapper implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;

    public FlagCallWrapper ( final boolean enabled, final kotlin.jvm.functions.Function0 onClick, final int changed ) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        RepeatButtonKt.RepeatButton ( enabled , onClick , ( androidx.compose.runtime.Composer ) obj0 ,
                                      androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( 1 ) );
        return kotlin.Unit.INSTANCE;
    }

}
