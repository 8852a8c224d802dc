/*
 * Captures the arguments of one ActionRow.render call in final fields and replays that call
 * whenever invoke runs, taking the Composer from invoke's first argument. The stored changedBits
 * and defaultBits travel with the other values, so every replay gets the same inputs, and invoke
 * always answers kotlin.Unit.
 */
package app.ui3;

public final class ButtonCallWrapper implements kotlin.jvm.functions.Function2 {

    public final String text;
    public final boolean enabled;
    public final PhotoLoadStatus shape;
    public final androidx.compose.ui.Modifier buttonModifier;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onDoubleClick;
    /**
     * Flag words handed through to ActionRow.render; changedBits has bit 0 set on each replay,
     * while defaultBits goes on unchanged.
     */
    public final int changedBits;
    public final int defaultBits;

    public ButtonCallWrapper ( final String                     text          ,
                               final boolean                    enabled       ,
                               final PhotoLoadStatus            shape       ,
                               final androidx.compose.ui.Modifier   buttonModifier,
                               final boolean                    selected      ,
                               final kotlin.jvm.functions.Function0 onClick   ,
                               final kotlin.jvm.functions.Function0 onLongClick ,
                               final kotlin.jvm.functions.Function0 onDoubleClick ,
                               final int                      changedBits   ,
                               final int                      defaultBits   ) {
        this.text          = text;
        this.enabled       = enabled;
        this.shape         = shape;
        this.buttonModifier = buttonModifier;
        this.selected      = selected;
        this.onClick       = onClick;
        this.onLongClick   = onLongClick;
        this.onDoubleClick = onDoubleClick;
        this.changedBits   = changedBits;
        this.defaultBits   = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // The first argument must be a Composer or the cast throws ClassCastException; bit 0 is
        // ORed into changedBits before updateChangedFlags, so a stored 4 becomes 5.
        ActionRow.render ( text , enabled , shape , buttonModifier , selected ,
                           onClick , onLongClick , onDoubleClick , ( androidx.compose.runtime.Composer ) obj0 ,
                           androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                           defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
