package app.ui3;

/**
 * Holds the arguments of one CardsKt.ClickableCard call so it can be run again with the Composer
 * given to invoke.
 */
public final class FieldCallWrapper implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final A0.g_2 interactionState;
    public final A0.k colors;
    public final r0.e_2 shape;
    public final l0.g0_2 textStyle;
    public final kotlin.jvm.functions.Function3 trailing;
    public final int changedBits;
    public final int defaultBits;

    public FieldCallWrapper ( final androidx.compose.ui.Modifier modifier         ,
                              final boolean              enabled          ,
                              final kotlin.jvm.functions.Function0 onClick ,
                              final A0.g_2       interactionState ,
                              final A0.k             colors           ,
                              final r0.e_2            shape            ,
                              final l0.g0_2         textStyle        ,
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
        // The order must match ClickableCard's signature. Bit 0 of the captured changed mask is
        // forced on so the card recomposes, and defaultBits pass through unchanged.
        CardsKt.ClickableCard ( modifier , enabled , onClick , interactionState , colors , shape , textStyle , trailing ,
                                ( androidx.compose.runtime.Composer ) obj0 ,
                                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                                defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
