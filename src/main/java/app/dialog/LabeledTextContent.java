/*
 * Puts two composable calls behind one Function2 on a Composer. Variant 0 repeats
 * TextInputField.showTextField and variant 1 repeats RotatingIconButtonKt.RotatingIconButton. Both
 * use the modifier and MutableState fields, but the two int fields play different roles in each
 * branch, so invoke reads them differently by variant.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui3.RotatingIconButtonKt;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 stores a String and a Function1 in $value and $valueChange. Variant 1 stores a
 * Function0 and an androidx.compose.runtime.internal.ComposableLambdaImpl in the same fields, so the casts in invoke depend on which constructor
 * ran.
 */
public final class LabeledTextContent implements Function2 {
    public final int variant;
    /**
     * Variant 0 passes this straight to showTextField as a plain argument; variant 1 sets bit 0 on
     * it and uses it as the changed word.
     */
    public final int $$dirty2;
    /**
     * Variant 0 passes this to showTextField as a plain argument; variant 1 passes it on as the
     * default mask.
     */
    public final int $$dirty3;
    public final Modifier $modifier;
    public final MutableState $typography;
    public final Object $value;
    public final Function $valueChange;

    public LabeledTextContent(Modifier modifier, MutableState typography, String value, int dirty2, int dirty3, Function1 valueChange, int changed) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$typography = typography;
        this.$value = value;
        this.$$dirty2 = dirty2;
        this.$$dirty3 = dirty3;
        this.$valueChange = valueChange;
    }

    public LabeledTextContent(Modifier modifier, MutableState typography, Function0 value, androidx.compose.runtime.internal.ComposableLambdaImpl valueChange, int dirty2, int dirty3) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$typography = typography;
        this.$value = value;
        this.$valueChange = valueChange;
        this.$$dirty2 = dirty2;
        this.$$dirty3 = dirty3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Variant 0 builds its flags from the constant 1, so bit 0 is the only bit going
                // into updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier = this.$modifier;
                MutableState typography = this.$typography;
                String label = (String) this.$value;
                // Both stored ints go between the label and the callback, and the flags just
                // computed come last, after the Composer.
                TextInputField.showTextField(modifier, typography, label, this.$$dirty2, this.$$dirty3, (Function1) this.$valueChange, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // Here $$dirty2 acts as the changed word and $$dirty3 as the default mask, which
                // is not how variant 0 treats them.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty2 | 1);
                Modifier modifier2 = this.$modifier;
                MutableState typography2 = this.$typography;
                Object onClick = this.$value;
                int defaultMask = this.$$dirty3;
                RotatingIconButtonKt.RotatingIconButton(modifier2, typography2, (Function0) onClick, (kotlin.jvm.functions.Function3) this.$valueChange, composer2, flags2, defaultMask);
                return Unit.INSTANCE;
        }
    }
}
