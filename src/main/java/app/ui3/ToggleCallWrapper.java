/*
 * Replays a KeypadPanelKt.KeypadPanel call from stored values: a boolean, a modifier, a
 * PinCodeModel, one Function1 and two Function0 callbacks, plus two flag words. Each invoke casts
 * its first argument to Composer and returns kotlin.Unit.
 */
package app.ui3;

public final class ToggleCallWrapper implements kotlin.jvm.functions.Function2 {

    public final boolean checked;
    public final androidx.compose.ui.Modifier toggleModifier;
    /**
     * A PinCodeModel passed third, after the modifier.
     */
    public final PinCodeModel toggleState;
    public final kotlin.jvm.functions.Function1 sliderCallback;
    /**
     * onStart and onEnd are both Function0 and are told apart only by their position.
     */
    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function0 onEnd;
    public final int changedBits;
    public final int defaultBits;

    public ToggleCallWrapper ( final boolean                      checked        ,
                               final androidx.compose.ui.Modifier        toggleModifier ,
                               final PinCodeModel               toggleState   ,
                               final kotlin.jvm.functions.Function1 sliderCallback,
                               final kotlin.jvm.functions.Function0 onStart   ,
                               final kotlin.jvm.functions.Function0 onEnd     ,
                               final int                      changedBits   ,
                               final int                      defaultBits   ) {
        this.checked        = checked;
        this.toggleModifier = toggleModifier;
        this.toggleState    = toggleState;
        this.sliderCallback = sliderCallback;
        this.onStart        = onStart;
        this.onEnd          = onEnd;
        this.changedBits    = changedBits;
        this.defaultBits    = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // changedBits gets bit 0 set before updateChangedFlags, so 2 becomes 3; defaultBits is
        // passed as stored.
        KeypadPanelKt.KeypadPanel ( checked , toggleModifier , toggleState ,
                                    sliderCallback , onStart , onEnd , ( androidx.compose.runtime.Composer ) obj0 ,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                                    defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
