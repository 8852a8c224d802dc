/*
 * Holds the label text, modifier, LabelPosition, width and flag words of one DirectionalLabel
 * call, and repeats that call each time invoke runs with a Composer as its first argument,
 * returning kotlin.Unit.
 */
package app.ui3;

public final class LabelCallWrapper implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final androidx.compose.ui.Modifier labelModifier;
    /**
     * Holds a LabelPosition, which DirectionalLabel receives third, after the modifier.
     */
    public final LabelPosition labelStyle;
    public final float labelWidth;
    public final int changedBits;
    public final int defaultBits;

    public LabelCallWrapper ( final String             label        ,
                              final androidx.compose.ui.Modifier labelModifier,
                              final LabelPosition      labelStyle   ,
                              final float                  labelWidth   ,
                              final int                      changedBits  ,
                              final int                      defaultBits  ) {
        this.label           = label;
        this.labelModifier   = labelModifier;
        this.labelStyle      = labelStyle;
        this.labelWidth      = labelWidth;
        this.changedBits     = changedBits;
        this.defaultBits     = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // labelWidth is a float passed after labelStyle; changedBits is ORed with 1 before
        // updateChangedFlags, while defaultBits is handed on untouched.
        DirectionalLabelKt.DirectionalLabel ( label , labelModifier , labelStyle ,
                                              labelWidth , ( androidx.compose.runtime.Composer ) obj0 ,
                                              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                                              defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
