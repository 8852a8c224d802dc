/*
 * Captures a Function0, a SheetState, a content lambda and two flag words, and replays
 * ModalSheet.show with them on each invoke, using the Composer passed first and returning
 * kotlin.Unit.
 */
package app.ui3;

public final class StyledCallWrapper implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 onAction;
    public final androidx.compose.material3.SheetState style;
    /**
     * The constructor takes a ComposableLambdaImpl but keeps it under the wider Function3 type
     * that ModalSheet.show is given.
     */
    public final kotlin.jvm.functions.Function3 contentState;
    public final int changedBits;
    public final int defaultBits;

    public StyledCallWrapper ( final kotlin.jvm.functions.Function0 onAction ,
                               final androidx.compose.material3.SheetState                 style       ,
                               final androidx.compose.runtime.internal.ComposableLambdaImpl contentState,
                               final int                     changedBits ,
                               final int                     defaultBits ) {
        this.onAction     = onAction;
        this.style        = style;
        this.contentState = contentState;
        this.changedBits  = changedBits;
        this.defaultBits  = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // changedBits has bit 0 set before updateChangedFlags; defaultBits is passed as stored.
        ModalSheet.show ( onAction , style , contentState , ( androidx.compose.runtime.Composer ) obj0 ,
                          androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                          defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
