/*
 * Passes a value on to a wrapped Function1: selector 0 hands an Integer through unchanged, and any
 * other selector hands on the text of a TextFieldValue only while that text is short.
 */
package app.inventory.item;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueForwarder implements Function1 {
    public final int selector;
    public final Function1 delegate;

    public ValueForwarder(int i, Function1 function1) {
        this.selector = i;
        this.delegate = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                Integer value = (Integer) obj;
                // Unboxing throws NullPointerException for a null value before the delegate is
                // called.
                value.intValue();
                this.delegate.invoke(value);
                return kotlin.Unit.INSTANCE;
            default:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                // A null TextFieldValue throws here.
                Intrinsics.checkNotNullParameter(textFieldValue, "it");
                // only texts of up to four characters are forwarded
                if (textFieldValue.getText().length() <= 4) {
                    // "1234" is passed on, while "12345" is dropped and the delegate is not
                    // called.
                    this.delegate.invoke(textFieldValue.getText());
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
