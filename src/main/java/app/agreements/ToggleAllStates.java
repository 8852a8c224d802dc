/*
 * Flips the Boolean held by $text, then copies its new value into the four other holders, so all
 * five end up equal. This makes it a select-all toggle driven by the first holder.
 */
package app.agreements;

import D0.q0_2;

import androidx.compose.foundation.layout.PaddingValues;

import m9.E_2;

public final class ToggleAllStates implements z9.a_2 {
    public final q0_2 $decrement;
    public final q0_2 $digitLeadingNoText;
    public final q0_2 $digitWithIncrement;
    public final q0_2 $digitWithoutDecrement;
    public final q0_2 $text;

    public ToggleAllStates(q0_2 text, q0_2 digitWithoutDecrement, q0_2 decrement, q0_2 digitWithIncrement, q0_2 digitLeadingNoText) {
        this.$text = text;
        this.$digitWithoutDecrement = digitWithoutDecrement;
        this.$decrement = decrement;
        this.$digitWithIncrement = digitWithIncrement;
        this.$digitLeadingNoText = digitLeadingNoText;
    }

    @Override
    public final Object invoke() {
        // reading the shared padding makes sure the owning class is initialised
        PaddingValues padding = UserAgreementsKt.contentPadding;
        q0_2 text = this.$text;
        // The flip comes first, so every copy below reads the new value. For example, false
        // becomes true, and all four other holders become true.
        text.setValue(!(Boolean) text.getValue());
        Boolean value = (Boolean) text.getValue();
        // A null-check on the value read back. It throws NullPointerException before any null
        // could be stored.
        value.getClass();
        // The four copies all read $text again instead of reusing one value. They end up the same
        // unless something changes $text between the reads.
        $digitWithoutDecrement.setValue(value);
        Boolean value1 = (Boolean) text.getValue();
        value1.getClass();
        this.$decrement.setValue(value1);
        Boolean value2 = (Boolean) text.getValue();
        value2.getClass();
        $digitWithIncrement.setValue(value2);
        Boolean value3 = (Boolean) text.getValue();
        value3.getClass();
        $digitLeadingNoText.setValue(value3);
        return E_2.a;
    }
}
