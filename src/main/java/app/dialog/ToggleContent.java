/*
 * Packs two composable calls into one Function2: variant 0 repeats SmilePicker.showSmilePicker and
 * variant 1 repeats ActionButtonsKt.IconActionButton. Both read the Modifier, boolean and
 * Function0 fields. $$dirty holds a different type in each variant, and $$changed means something
 * different in each.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui3.ActionButtonsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two restart lambdas share this class. The variant records which constructor ran, and so what
 * $$dirty holds: a String for 0, a ComposableLambdaImpl for 1.
 */
public final class ToggleContent implements Function2 {
    public final int variant;
    /**
     * In variant 0 this is the first positional argument to showSmilePicker; in variant 1 it is
     * the changed word, with bit 0 set.
     */
    public final int $$changed;
    public final Object $$dirty;
    public final Modifier $modifier;
    public final Function0 $option;
    public final boolean $showAdvancedSettings;

    public ToggleContent(int changed, int unusedChanged, Modifier modifier, String text, Function0 option, boolean showAdvancedSettings) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$showAdvancedSettings = showAdvancedSettings;
        this.$$changed = changed;
        this.$$dirty = text;
        this.$option = option;
    }

    public ToggleContent(Modifier modifier, boolean showAdvancedSettings, Function0 option, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$showAdvancedSettings = showAdvancedSettings;
        this.$option = option;
        this.$$dirty = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Variant 0 builds its flags from the constant 1, and the last int argument to
                // showSmilePicker is the literal 0 rather than a captured value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = (String) this.$$dirty;
                // $$changed leads the argument list here, ahead of the Modifier, so in this branch
                // it is an ordinary value rather than flags.
                SmilePicker.showSmilePicker(this.$$changed, this.$modifier, text, this.$option, this.$showAdvancedSettings, composer, flags, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // Variant 1 treats $$changed as the changed word and sets bit 0 on it before
                // updateChangedFlags.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Object content = this.$$dirty;
                ActionButtonsKt.IconActionButton(this.$modifier, this.$showAdvancedSettings, this.$option, (kotlin.jvm.functions.Function2) content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
