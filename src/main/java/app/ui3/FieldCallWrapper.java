/*
 * Stores the arguments for one CardsKt.ClickableCard call and replays it on each invoke, using the
 * Composer passed as invoke's first argument and returning kotlin.Unit. The fields go to
 * ClickableCard by position in declared order, so a field's type shows what it carries:
 * interactionState is a ButtonColors, colors is a ButtonElevation and textStyle is a
 * PaddingValues.
 */
package app.ui3;

public final class FieldCallWrapper implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.material3.ButtonColors interactionState;
    public final androidx.compose.material3.ButtonElevation colors;
    public final androidx.compose.ui.graphics.Shape shape;
    public final androidx.compose.foundation.layout.PaddingValues textStyle;
    /**
     * Content slot of type Function3, handed to ClickableCard unchanged as the last value before
     * the Composer.
     */
    public final kotlin.jvm.functions.Function3 trailing;
    public final int changedBits;
    public final int defaultBits;

    public FieldCallWrapper ( final androidx.compose.ui.Modifier modifier         ,
                              final boolean              enabled          ,
                              final kotlin.jvm.functions.Function0 onClick ,
                              final androidx.compose.material3.ButtonColors       interactionState ,
                              final androidx.compose.material3.ButtonElevation             colors           ,
                              final androidx.compose.ui.graphics.Shape            shape            ,
                              final androidx.compose.foundation.layout.PaddingValues         textStyle        ,
                              final kotlin.jvm.functions.Function3 trailing ,
                              final int                       changedBits      ,
                              final int                      defaultBits      ) {
        this.modifier         = modifier;
        this.enabled          = enabled;
        this.onClick          = onClick;
        this.interactionState = interactionState;
        this.colors           = colors;
        this.shape            = shape;
        this.textStyle        = textStyle;
        this.trailing         = trailing;
        this.changedBits      = changedBits;
        this.defaultBits      = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // changedBits gets bit 0 set before updateChangedFlags, so a stored 0 becomes 1;
        // defaultBits passes through as stored, so the same default mask applies on every replay.
        CardsKt.ClickableCard ( modifier , enabled , onClick , interactionState , colors , shape , textStyle , trailing ,
                                ( androidx.compose.runtime.Composer ) obj0 ,
                                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                                defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
