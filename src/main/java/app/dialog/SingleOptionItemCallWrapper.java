/*
 * Repeats SingleOptionItemKt.SingleOptionItem with a captured value string, MutableState,
 * placeholder, Function1 callback and Modifier each time the composition invokes it with a
 * Composer.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SingleOptionItemCallWrapper implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final String $placeholder;
    public final MutableState $textStyle;
    public final String $value;

    public SingleOptionItemCallWrapper(String value, MutableState textStyle, String placeholder, Function1 onValueChange, Modifier modifier, int changed) {
        this.$value = value;
        this.$textStyle = textStyle;
        this.$placeholder = placeholder;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Flags start from the constant 1, so only bit 0 is set and the result is the same on
        // every invocation.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The stored fields go in constructor order, followed by the Composer and the flags just
        // computed.
        SingleOptionItemKt.SingleOptionItem(this.$value, this.$textStyle, this.$placeholder, this.$onValueChange, this.$modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
