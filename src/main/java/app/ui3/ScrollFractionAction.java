/*
 * Handles an IntOffset by taking its x coordinate relative to source and storing that in
 * startState. It then sets state to the current value of target multiplied by that distance.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.IntOffset;

public final class ScrollFractionAction implements Function1 {
    public final MutableFloatState startState;
    public final float source;
    public final MutableFloatState state;
    public final MutableFloatState target;

    public ScrollFractionAction(MutableFloatState startState, float source, MutableFloatState state, MutableFloatState target) {
        this.startState = startState;
        this.source = source;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        IntOffset offset = (IntOffset) p1;
        // the x coordinate sits in the upper 32 bits of the packed offset
        float x = (int) (offset.getPackedValue() >> 32) - this.source;
        this.startState.setFloatValue(x);
        float start = this.startState.getFloatValue();
        // With startState at 100 and target at 0.5, state becomes 50.
        this.state.setFloatValue(this.target.getFloatValue() * start);
        return Unit.INSTANCE;
    }
}
