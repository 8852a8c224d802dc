/*
 * Repeats MultiOptionItemKt.MultiOptionItem with a captured title, MutableState, placeholder,
 * value-change callback and Modifier each time the composition invokes it with a Composer.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiOptionItemCallWrapper implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final String $placeholder;
    public final MutableState $textStyle;
    public final String $title;

    public MultiOptionItemCallWrapper(String title, MutableState textStyle, String placeholder, Function1 onValueChange, Modifier modifier, int changed) {
        this.$title = title;
        this.$textStyle = textStyle;
        this.$placeholder = placeholder;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Flags start from the constant 1, so bit 0 is the only bit set going into
        // updateChangedFlags and every invocation passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep the constructor's order, with the Composer and flags added at the end.
        MultiOptionItemKt.MultiOptionItem(this.$title, this.$textStyle, this.$placeholder, this.$onValueChange, this.$modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
