/*
 * Wraps one of two composable calls as a Function2 taking a Composer, so the composition can
 * re-run that call with the same arguments. The variant field is fixed by whichever constructor
 * ran, and it selects the target: 0 calls AppButtonKt.AppButton and 1 calls
 * PagerScreenKt.PagerContent. The Object fields hold different types in each variant, and invoke
 * casts them back to match.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui3.PagerScreenKt;
import app.ui3.ViewStateHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlignedContent implements Function2 {
    /**
     * Set to 0 by the AppButton constructor and to 1 by the PagerContent one; invoke's default
     * branch handles every value other than 0.
     */
    public final int variant;
    public final int $$changed;
    public final int $alignment;
    /**
     * Holds a Function0 click handler in variant 0 and a ViewStateHolder in variant 1.
     */
    public final Object $hasDestination;
    public final Modifier $modifier;
    /**
     * Holds PaddingValues in variant 0 and a Function1 page callback in variant 1.
     */
    public final Object $onClickBack;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl $onClickRegister;

    public AlignedContent(Modifier modifier, Function0 hasDestination, androidx.compose.foundation.layout.PaddingValues onClickBack, androidx.compose.runtime.internal.ComposableLambdaImpl onClickRegister, int alignment, int changed) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$hasDestination = hasDestination;
        this.$onClickBack = onClickBack;
        this.$onClickRegister = onClickRegister;
        this.$alignment = alignment;
        this.$$changed = changed;
    }

    public AlignedContent(ViewStateHolder viewStateHolder, int alignment, Function1 onClickBack, Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl onClickRegister, int changed) {
        this.variant = 1;
        this.$hasDestination = viewStateHolder;
        this.$alignment = alignment;
        this.$onClickBack = onClickBack;
        this.$modifier = modifier;
        this.$onClickRegister = onClickRegister;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                // Variant 0 treats $alignment as the changed value and passes $$changed as
                // AppButton's default mask; enabled, shape and colors take their defaults, content's change bits are left uncertain.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$alignment | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl content = this.$onClickRegister;
                // Masking with 0x3ff keeps bit 0 and the three-bit groups of the first three
                // arguments and clears the rest, so 0x1fff becomes 0x3ff. 0b111000 (56) sets bits
                // 3 to 5 of the default mask, which line up with the fourth to sixth arguments
                // passed as false, null, null.
                AppButtonKt.AppButton(this.$modifier, (Function0) this.$hasDestination, (androidx.compose.foundation.layout.PaddingValues) this.$onClickBack, false, null, null, (kotlin.jvm.functions.Function3) content, composer, flags & 0x3ff, this.$$changed | 0b111000);
                return Unit.INSTANCE;
            default:
                // Variant 1 sets bit 0 on $$changed and passes the result as PagerContent's only
                // flags argument, while $alignment goes in as an ordinary int argument and not as
                // flags.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Object viewStateHolder = this.$hasDestination;
                int alignment = this.$alignment;
                Function1 page = (Function1) this.$onClickBack;
                PagerScreenKt.PagerContent((ViewStateHolder) viewStateHolder, alignment, page, this.$modifier, (kotlin.jvm.functions.Function3) this.$onClickRegister, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
