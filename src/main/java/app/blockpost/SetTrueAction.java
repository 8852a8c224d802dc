package app.blockpost;

import functions.Function0;
import lang.Unit;
import parsing.MutableState3;
import typography.TextStyle2;

/**
 * Both kinds end with the state set to true.
 */
public final class SetTrueAction implements Function0 {
    public final int kind;
    public final MutableState3 state;

    public SetTrueAction(MutableState3 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final MutableState3 mutableState3 = this.state;
        switch (this.kind) {
            case 0: {
                final TextStyle2 textStyle = BlockPostCards.emptyTextStyle;
                mutableState3.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                // Writes only when the value is false, so an already-true state is left untouched.
                // The state must hold a Boolean, or the cast fails.
                if (!(boolean)mutableState3.getValue()) {
                    mutableState3.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
