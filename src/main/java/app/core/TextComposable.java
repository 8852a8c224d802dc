/*
 * Stored call that replays ComposeHelpersHolder.renderHintText with the saved modifier, letter
 * spacing and font size whenever it is invoked with a composer.
 */
package app.core;

public final class TextComposable extends A9.q_2 implements z9.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final long letterSpacing;
    public final float fontSize;
    public final int changedFlags;
    public final int extraFlags;

    public TextComposable(androidx.compose.ui.e_2 modifier, long letterSpacing, float fontSize, int changedFlags, int extraFlags) {
        super(2);
        this.modifier = modifier;
        this.letterSpacing = letterSpacing;
        this.fontSize = fontSize;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object other, Object g) {
        D0.l_2 $composer = (D0.l_2) other;
        // The lowest bit of changedFlags is set before D0.x1_2.c, while extraFlags passes through
        // unchanged; the second invoke argument is ignored.
        int updateChanged = D0.x1_2.c(changedFlags | 1);

        long localLetterSpacing = letterSpacing;
        float localFontSize = fontSize;
        ComposeHelpersHolder.renderHintText(modifier, localLetterSpacing, localFontSize, $composer, updateChanged, extraFlags);
        return m9.E_2.a;
    }
}
