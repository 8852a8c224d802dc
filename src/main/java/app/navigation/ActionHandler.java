/*
 * Packs three unrelated single-argument lambdas into one Function1, chosen by kind. Kind 0 turns a
 * Sequence into its iterator, kind 1 unboxes an Integer and returns Unit, and any other kind
 * builds the shared enter transition for an AnimatedContentTransitionScope.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentTransitionScope;
import app.common.NavTransitionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class ActionHandler implements Function1 {
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Sequence sequence = (Sequence) obj;
                Intrinsics.checkNotNullParameter(sequence, "it");
                return sequence.iterator();
            case 1:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            default:
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(scope, "<this>");
                // slideIntoContainer(Start, tween(400)): the navigation's enter transition
                return NavTransitionsKt.getEnterTransition().invoke(scope);
        }
    }
}
