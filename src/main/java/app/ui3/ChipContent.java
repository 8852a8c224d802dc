/*
 * Holds the arguments of one ChoiceItemsKt.ChoiceItemContent call and, when invoked with a
 * Composer and an Int, makes that same call again with them. The Int is unboxed and dropped, the
 * Composer is the one passed in, and only the changed mask is rewritten before use. The defaults
 * mask goes through exactly as stored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {

    public final androidx.compose.ui.text.AnnotatedString shape;

    public final boolean selected;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final androidx.compose.foundation.layout.PaddingValues contentPadding;

    public final int content;
    public final Function0 onClick;

    public final int changedBits;
    public final int defaultsBits;

    public ChipContent(
        androidx.compose.ui.text.AnnotatedString shape,
        boolean selected,
        androidx.compose.ui.Modifier modifier,
        boolean enabled,
        androidx.compose.foundation.layout.PaddingValues contentPadding,
        int content,
        Function0 onClick,
        int changedBits,
        int defaultsBits) {
        this.shape = shape;
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.content = content;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    /**
     * Both arguments are cast, so a second argument that is not a Number, or a first that is not a
     * Composer, throws ClassCastException before ChoiceItemContent runs.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // ORing 1 sets bit 0 of the stored mask, the force bit, whatever the caller gave;
        // updateChangedFlags then turns that value into the mask ChoiceItemContent receives.
        ChoiceItemsKt.ChoiceItemContent(
            this.shape,
            this.selected,
            this.modifier,
            this.enabled,
            this.contentPadding,
            this.content,
            this.onClick,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
