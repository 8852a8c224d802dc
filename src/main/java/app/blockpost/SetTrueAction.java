/*
 * Sets a captured MutableState to true when invoked. Kind 0 writes unconditionally, and any other
 * kind writes only when the state is currently false.
 */
package app.blockpost;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.SpanStyle;

public final class SetTrueAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public SetTrueAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final MutableState mutableState3 = this.state;
        switch (this.kind) {
            case 0: {
                final SpanStyle textStyle = BlockPostCards.getArrowSpanStyle();
                mutableState3.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                // The current value must be a non-null Boolean or unboxing fails. Skipping the
                // write when it is already true avoids a redundant state change.
                if (!(boolean)mutableState3.getValue()) {
                    mutableState3.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
