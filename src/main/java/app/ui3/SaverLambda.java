/*
 * Serves as the save half of a listSaver for FloatAnimationState. Only its target goes into a
 * one-element list, so a restore step must read index 0 and rebuild every other property itself.
 */
package app.ui3;

import kotlin.collections.CollectionsKt;

public final class SaverLambda implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object state, Object flags) {
        androidx.compose.runtime.saveable.SaverScope saverScope = (androidx.compose.runtime.saveable.SaverScope) state;
        FloatAnimationState floatAnimationState = (FloatAnimationState) flags;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saverScope, "$this$listSaver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatAnimationState, "it");

        return CollectionsKt.listOf(floatAnimationState.getTarget());
    }
}
