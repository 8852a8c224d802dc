/*
 * Repeats RatingSection.showRating with a captured Modifier, title, MutableState, integer rating
 * and Function1 callback each time the composition invokes it with a Composer.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingCallWrapper implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final int $rating;
    public final MutableState $starEmpty;
    public final String $title;

    public RatingCallWrapper(Modifier modifier, String title, MutableState starEmpty, int rating, Function1 onValueChange, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$starEmpty = starEmpty;
        this.$rating = rating;
        this.$onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The input is the constant 7, binary 111, which sets bits 0 to 2. Every invocation
        // therefore passes the same flags, whatever changed value the constructor received.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        // The field stored as $starEmpty is passed on in the slot that invoke's local names
        // starFill.
        MutableState starFill = this.$starEmpty;
        RatingSection.showRating(this.$modifier, this.$title, starFill, this.$rating, this.$onValueChange, composer, flags);
        return Unit.INSTANCE;
    }
}
