package app.ui3;

import app.core2.CoreUtils;

public final class SaverLambda implements z9.p_2 {

    @Override
    public final Object invoke(Object state, Object flags) {
        M0.o_2 saverScope = (M0.o_2) state;
        FloatAnimationState floatAnimationState = (FloatAnimationState) flags;
        A9.o_2.g(saverScope, "$this$listSaver");
        A9.o_2.g(floatAnimationState, "it");

        // Only target is saved, as a one-element list. On restore, everything else in
        // FloatAnimationState has to be rebuilt from that one value.
        return CoreUtils.singletonListOf(floatAnimationState.target);
    }
}
