/*
 * Repeats RatingSection.drawStar with a captured Modifier, MutableState, integer rating and
 * Function0 each time the composition invokes it with a Composer, after setting bit 0 on the
 * captured changed word.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    /**
     * Passed as drawStar's Function0 argument; it is called with no arguments, so it receives no
     * new value.
     */
    public final Function0 $onValueChange;
    public final int $rating;
    public final MutableState $starFill;

    public StyledTextContent(Modifier modifier, MutableState starFill, int rating, Function0 onValueChange, int changed) {
        this.$modifier = modifier;
        this.$starFill = starFill;
        this.$rating = rating;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // For example, a captured changed word of 0b0110 becomes 0b0111 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RatingSection.drawStar(this.$modifier, this.$starFill, this.$rating, this.$onValueChange, composer, flags);
        return Unit.INSTANCE;
    }
}
