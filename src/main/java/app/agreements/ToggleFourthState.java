/*
 * Flips the Boolean held by $text, then calls combineAgreements with the flipped holder in the
 * fourth slot. digitWithoutDecrement, decrement and digitWithIncrement fill slots one to three,
 * and digitLeadingNoText stays last.
 */
package app.agreements;

import D0.q0_2;

import androidx.compose.foundation.layout.PaddingValues;

import m9.E_2;

public final class ToggleFourthState implements z9.a_2 {
    public final q0_2 $decrement;
    public final q0_2 $digitLeadingNoText;
    public final q0_2 $digitWithIncrement;
    public final q0_2 $digitWithoutDecrement;
    public final q0_2 $text;

    public ToggleFourthState(q0_2 text, q0_2 digitWithoutDecrement, q0_2 decrement, q0_2 digitWithIncrement, q0_2 digitLeadingNoText) {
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
        // The flip happens before the call, so combineAgreements reads the updated value. For
        // example, false becomes true and arrives in slot four.
        text.setValue(!(Boolean) text.getValue());
        q0_2 digitWithIncrement = this.$digitWithIncrement;
        q0_2 digitLeadingNoText = this.$digitLeadingNoText;
        // Only the flipped holder's position differs from the sibling Toggle classes. Moving it
        // changes which agreement this toggle stands for.
        UserAgreementsKt.combineAgreements($digitWithoutDecrement, $decrement, digitWithIncrement, text, digitLeadingNoText);
        return E_2.a;
    }
}
