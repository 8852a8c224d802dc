/*
 * Holds the ten arguments of one codeInput call and replays it. invoke takes a Composer, builds a
 * changed mask from the stored $validatorResult and passes each stored value to
 * CodeInputKt.codeInput in constructor order.
 */
package app.agreements;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class FieldComposable implements kotlin.jvm.functions.Function2 {
    public final boolean $digitExpanded;
    public final String $display;
    public final boolean $errorEnabled;
    public final kotlin.jvm.functions.Function0 $handler;
    public final kotlin.jvm.functions.Function0 $onDone;
    public final kotlin.jvm.functions.Function0 $onDone2;
    public final kotlin.jvm.functions.Function1 $onIncrement;
    public final boolean $singleLine;
    public final androidx.compose.ui.Modifier $text;
    /**
     * The changed mask of the earlier call. It always has bit 0 set before use and never comes
     * from invoke's own Integer argument.
     */
    public final int $validatorResult;

    public FieldComposable(androidx.compose.ui.Modifier text, String display, boolean errorEnabled, boolean digitExpanded, boolean singleLine, kotlin.jvm.functions.Function1 onIncrement, kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function0 onDone2, kotlin.jvm.functions.Function0 handler, int validatorResult) {
        this.$text = text;
        this.$display = display;
        this.$errorEnabled = errorEnabled;
        this.$digitExpanded = digitExpanded;
        this.$singleLine = singleLine;
        this.$onIncrement = onIncrement;
        this.$onDone = onDone;
        this.$onDone2 = onDone2;
        this.$handler = handler;
        this.$validatorResult = validatorResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is only type-checked and is otherwise ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing with 1 sets bit 0 whatever the stored mask holds. For example, 6 becomes 7 and 7
        // stays 7, and then updateChangedFlags processes the result.
        int changed = RecomposeScopeImplKt.updateChangedFlags($validatorResult | 1);
        // Arguments are positional. The three Function0 values share a type, so swapping $onDone,
        // $onDone2 and $handler would still compile but would change which callback codeInput
        // runs.
        CodeInputKt.codeInput($text, $display, $errorEnabled, $digitExpanded, $singleLine, $onIncrement, $onDone, $onDone2, $handler, composer, changed);
        return Unit.INSTANCE;
    }
}
