package app.agreements;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

public final class ToggleThirdState implements kotlin.jvm.functions.Function0 {
    public final MutableState $decrement;
    public final MutableState $digitLeadingNoText;
    public final MutableState $digitWithIncrement;
    public final MutableState $digitWithoutDecrement;
    public final MutableState $text;

    public ToggleThirdState(MutableState text, MutableState digitWithoutDecrement, MutableState decrement, MutableState digitWithIncrement, MutableState digitLeadingNoText) {
        this.$text = text;
        this.$digitWithoutDecrement = digitWithoutDecrement;
        this.$decrement = decrement;
        this.$digitWithIncrement = digitWithIncrement;
        this.$digitLeadingNoText = digitLeadingNoText;
    }

    @Override
    public final Object invoke() {
        // reading the shared padding makes sure the owning class is initialised
        PaddingValues padding = UserAgreementsKt.padding;
        MutableState text = this.$text;
        // The state is flipped before combineAgreements runs, so that call sees the new value.
        text.setValue(!(Boolean) text.getValue());
        MutableState digitWithIncrement = this.$digitWithIncrement;
        MutableState digitLeadingNoText = this.$digitLeadingNoText;
        // The flipped state goes in third position, after digitWithoutDecrement and decrement. The
        // order must match this toggle's slot.
        UserAgreementsKt.combineAgreements($digitWithoutDecrement, $decrement, text, digitWithIncrement, digitLeadingNoText);
        return Unit.INSTANCE;
    }
}
