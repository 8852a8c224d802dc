/*
 * Re-runs ComposeHelpers.ImageWithPlaceholder with the eight captured display values and the
 * composer from the first invoke argument. The second argument only has to be a Number and does
 * not change the call, and Unit is returned. The arguments keep the order the fields were captured
 * in, with the composer and the two masks at the end.
 */
package app.core;

import androidx.compose.ui.e_2;
import app.base.Unit;
import app.functions.Function2;
import app.notification.Lambda1Base;
import app.style.StyleSpec;
import parsing.Companion;
import parsing.Composer;

// Recompose-scope lambda that calls ComposeHelpers.ImageWithPlaceholder again with the captured arguments.
public final class TextComposeLambda extends Lambda1Base implements Function2 {
    public final String text;
    public final e_2 modifier;
    public final float width;
    public final float height;
    public final StyleSpec textStyle;
    public final float letterSpacing;
    public final long textId;
    public final String tag;
    /**
     * This mask is adjusted before the call, while defaultBits is passed through unchanged.
     */
    public final int changedBits;
    public final int defaultBits;

    public TextComposeLambda(
            String text, 
            e_2 modifier, 
            float width, 
            float height, 
            StyleSpec textStyle, 
            float letterSpacing, 
            long textId, 
            String tag, 
            int changedBits, 
            int defaultBits) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.textStyle = textStyle;
        this.letterSpacing = letterSpacing;
        this.textId = textId;
        this.tag = tag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object c, Object obj2) {
        Composer composer = (Composer) c;
        ((Number) obj2).intValue();

        // Only bit 0 is forced on; for example, changedBits 0x30 becomes 0x31 before the update.
        int t = Companion.updateChangedFlags(changedBits | 1);
        ComposeHelpers.ImageWithPlaceholder(
            this.text, this.modifier, this.width, this.height, this.textStyle, this.letterSpacing, this.textId, this.tag, composer, t, this.defaultBits
        );
        return Unit.INSTANCE;
    }
}
