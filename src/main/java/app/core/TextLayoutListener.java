/*
 * Watches text layout results and flips the stored boolean state to true when the checked count
 * exceeds 1; it never sets the state back to false.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextLayoutListener extends Lambda implements Function1 {
    public final D0.q0_2 expandedState;

    public TextLayoutListener(D0.q0_2 expandedState) {
        super(1);
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object value) {
        x1.A_2 textLayoutResult = (x1.A_2) value;
        // More than one line of text
        if (textLayoutResult.b.f > 1) {
            D0.q0_2 state = this.expandedState;
            // Writing only while the value is still false avoids redundant state writes; a null
            // value here would fail when unboxed.
            if (!(Boolean) state.getValue()) {
                state.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
