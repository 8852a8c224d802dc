/*
 * Holds the arguments of one CountBadgeButtonKt.CountBadgeButton call (a modifier, a string, a
 * boolean, two ints, two longs, a Function0 and two flag words) and repeats the call each time
 * invoke runs with a Composer first, returning kotlin.Unit.
 */
package app.ui3;

public final class TextCallWrapper implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier textModifier;
    public final String text;
    public final boolean singleLine;
    /**
     * maxLines and minLines are stored and passed in that order, max before min, with no check
     * between them.
     */
    public final int maxLines;
    public final int minLines;
    /**
     * fontSize and letterSpacing are raw long values handed on without conversion.
     */
    public final long fontSize;
    public final long letterSpacing;
    /**
     * The click callback, the last value argument before the Composer.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    public TextCallWrapper ( final androidx.compose.ui.Modifier textModifier ,
                             final String               text         ,
                             final boolean              singleLine   ,
                             final int                      maxLines     ,
                             final int                      minLines     ,
                             final long                     fontSize     ,
                             final long                     letterSpacing,
                             final kotlin.jvm.functions.Function0 onClick ,
                             final int                      changedBits  ,
                             final int                      defaultBits  ) {
        this.textModifier    = textModifier;
        this.text            = text;
        this.singleLine      = singleLine;
        this.maxLines        = maxLines;
        this.minLines        = minLines;
        this.fontSize        = fontSize;
        this.letterSpacing   = letterSpacing;
        this.onClick         = onClick;
        this.changedBits     = changedBits;
        this.defaultBits     = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // Argument order matches field order; changedBits is ORed with 1, so 8 becomes 9, and
        // defaultBits passes unchanged.
        CountBadgeButtonKt.CountBadgeButton ( textModifier , text , singleLine , maxLines ,
                                              minLines , fontSize , letterSpacing , onClick ,
                                              ( androidx.compose.runtime.Composer ) obj0 ,
                                              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                                              defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
