/*
 * Keeps two Function1 callbacks, a modifier, a float range and an enabled flag, and calls
 * RangeSlider with them each time invoke runs with a Composer as its first argument, returning
 * kotlin.Unit.
 */
package app.ui3;

public final class DualCallbackWrapper implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function1 onStart;
    public final kotlin.jvm.functions.Function1 onEnd;
    public final androidx.compose.ui.Modifier modifier;
    public final float minValue;
    public final float maxValue;
    public final boolean enabled;

    public DualCallbackWrapper ( final kotlin.jvm.functions.Function1 onStart ,
                                 final kotlin.jvm.functions.Function1 onEnd   ,
                                 final androidx.compose.ui.Modifier modifier ,
                                 final float minValue ,
                                 final float maxValue ,
                                 final boolean                  enabled  ,
                                 final int changed        ) {
        this.onStart  = onStart;
        this.onEnd    = onEnd;
        this.modifier = modifier;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled  = enabled;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // The flags come from a fixed constant passed to updateChangedFlags rather than from a
        // stored field, so every replay hands RangeSlider the same value.
        RangeSliderKt.RangeSlider ( onStart , onEnd , modifier , minValue , maxValue , enabled ,
                                    ( androidx.compose.runtime.Composer ) obj0 ,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( 385 ) );
        return kotlin.Unit.INSTANCE;
    }

}
