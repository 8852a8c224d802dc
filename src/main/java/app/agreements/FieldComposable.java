package app.agreements;

import D0.x1_2;

import m9.E_2;

/**
 * Re-invokes codeInput with the ten captured arguments in the same order the constructor takes
 * them.
 */
public final class FieldComposable implements z9.p_2 {
    public final boolean $digitExpanded;
    public final String $display;
    public final boolean $errorEnabled;
    public final z9.a_2 $handler;
    public final z9.a_2 $onDone;
    public final z9.a_2 $onDone2;
    public final z9.l_2 $onIncrement;
    public final boolean $singleLine;
    public final androidx.compose.ui.e_2 $text;
    public final int $validatorResult;

    public FieldComposable(androidx.compose.ui.e_2 text, String display, boolean errorEnabled, boolean digitExpanded, boolean singleLine, z9.l_2 onIncrement, z9.a_2 onDone, z9.a_2 onDone2, z9.a_2 handler, int validatorResult) {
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
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).getClass();
        // validatorResult is passed with its lowest bit forced on; for example 4 becomes 5 and 5
        // stays 5.
        int changed = x1_2.c($validatorResult | 1);
        CodeInputKt.codeInput($text, $display, $errorEnabled, $digitExpanded, $singleLine, $onIncrement, $onDone, $onDone2, $handler, composer, changed);
        return E_2.a;
    }
}
