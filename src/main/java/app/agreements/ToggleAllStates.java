package app.agreements;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

public final class ToggleAllStates implements kotlin.jvm.functions.Function0 {
    public final MutableState $decrement;
    public final MutableState $digitLeadingNoText;
    public final MutableState $digitWithIncrement;
    public final MutableState $digitWithoutDecrement;
    public final MutableState $text;

    public ToggleAllStates(MutableState text, MutableState digitWithoutDecrement, MutableState decrement, MutableState digitWithIncrement, MutableState digitLeadingNoText) {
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
        // The main flag is flipped first and the four others copy its new value, so all five end
        // equal. For example, if text was false, all five become true.
        text.setValue(!(Boolean) text.getValue());
        Boolean value = (Boolean) text.getValue();
        // Each copy is checked for null before it is stored.
        value.getClass();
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
        return Unit.INSTANCE;
    }
}
