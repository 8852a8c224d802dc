package app.agreements;

import D0.x1_2;

import m9.E_2;

/**
 * Re-invokes digitBox with the captured label, value and flag.
 */
public final class IconComposable implements z9.p_2 {
    public final int $digitWithDecrement;
    public final String $label;
    public final boolean $validationLength;
    public final androidx.compose.ui.e_2 $value;

    public IconComposable(String label, androidx.compose.ui.e_2 value, boolean validationLength, int digitWithDecrement) {
        this.$label = label;
        this.$value = value;
        this.$validationLength = validationLength;
        this.$digitWithDecrement = digitWithDecrement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).getClass();
        // digitWithDecrement is passed with its lowest bit forced on, so 0 becomes 1.
        int changed = x1_2.c($digitWithDecrement | 1);
        CodeInputKt.digitBox($label, $value, $validationLength, composer, changed);
        return E_2.a;
    }
}
