/*
 * Replays CardsKt.ActionButton with the click handler, modifier, button colors, shape, padding and
 * composable content captured at construction. Two int words travel with these values. $changed is
 * refreshed on each invoke, while $dirty is forwarded unchanged as the final argument.
 */
package app.ui3;

import androidx.compose.material3.ButtonColors;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class ColoredContent implements Function2 {
    public final int $changed;
    public final int $dirty;
    public final PaddingValues contentPadding;
    /**
     * Typed as Function3 but filled from the constructor's ComposableLambda parameter, so only a
     * ComposableLambda can be stored here.
     */
    public final kotlin.jvm.functions.Function3 content;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Holds ButtonColors despite its name and is passed third to ActionButton, right after the
     * modifier.
     */
    public final ButtonColors painter;
    public final Shape shape;

    public ColoredContent(Function0 onClick, Modifier modifier, ButtonColors painter, Shape shape, PaddingValues contentPadding, ComposableLambda content, int changed, int dirty) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.painter = painter;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.content = content;
        this.$changed = changed;
        this.$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Setting the lowest bit of $changed (for example 16 becomes 17) gives the word that
        // updateChangedFlags converts for ActionButton. $dirty is not altered.
        int $this$updateChangedFlags$iv = this.$changed | 1;
        CardsKt.ActionButton(this.onClick, this.modifier, this.painter, this.shape, this.contentPadding, this.content, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv), this.$dirty);
        return Unit.INSTANCE;
    }
}
