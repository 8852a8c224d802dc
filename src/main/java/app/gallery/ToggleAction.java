/*
 * Changes a Boolean state when invoked, the way chosen by branch: branches 0 and 1 flip the value,
 * branch 2 sets it to true, and any other value sets it to false.
 */
package app.gallery;

import app.agreements.UserAgreementsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final int branch;
    public final MutableState state;

    /**
     * The second argument sets branch.
     */
    public ToggleAction(MutableState mutableState3, int i) {
        this.branch = i;
        this.state = mutableState3;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState3 = this.state;
        switch (this.branch) {
            case 0:
                // The value is cast and unboxed before negation, so the state must hold a non-null
                // Boolean for branches 0 and 1.
                mutableState3.setValue(!(Boolean) mutableState3.getValue());
                return Unit.INSTANCE;
            case 1:
                {
                    PaddingValues contentPadding = UserAgreementsKt.contentPadding;
                    // Flips the value in the same way as branch 0; the padding read just before
                    // does not affect the result.
                    mutableState3.setValue(!(Boolean) mutableState3.getValue());
                    return Unit.INSTANCE;
                }
            case 2:
                mutableState3.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                mutableState3.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
