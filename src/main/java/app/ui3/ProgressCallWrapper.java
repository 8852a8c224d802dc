/*
 * Keeps a modifier, a label, two int bounds, a float progress and an enabled flag, and re-issues a
 * PinCodeKt.PinCode call with them whenever invoke runs with a Composer first, returning
 * kotlin.Unit.
 */
package app.ui3;

public final class ProgressCallWrapper implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    /**
     * minValue and maxValue are plain ints passed in that order, with no range check here.
     */
    public final int minValue;
    public final int maxValue;
    public final float progress;
    public final boolean enabled;
    public final int defaultBits;

    public ProgressCallWrapper ( final androidx.compose.ui.Modifier modifier  ,
                                 final String                   label      ,
                                 final int                      minValue   ,
                                 final int                      maxValue   ,
                                 final float                        progress   ,
                                 final boolean                  enabled    ,
                                 final int changed              ,
                                 final int                      defaultBits) {
        this.modifier    = modifier;
        this.label       = label;
        this.minValue    = minValue;
        this.maxValue    = maxValue;
        this.progress    = progress;
        this.enabled     = enabled;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // The flag word is the constant 1 passed through updateChangedFlags, while defaultBits is
        // taken from the field.
        PinCodeKt.PinCode ( modifier , label , minValue , maxValue , progress , enabled ,
                            ( androidx.compose.runtime.Composer ) obj0 ,
                            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( 1 ) ,
                            defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
