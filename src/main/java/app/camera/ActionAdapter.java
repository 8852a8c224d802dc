/*
 * Adapts a no-argument action into a one-argument function. classId decides how the argument gates
 * the call: a Boolean that must be true, a keyboard-action scope that is only null-checked, or a
 * review event that must be NavigateBack. Each branch runs the stored action at most once and
 * returns Unit.
 */
package app.camera;

import androidx.compose.foundation.text.KeyboardActionScope;
import app.review2.ManagerReviewUiState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionAdapter implements Function1 {
    /**
     * Selects the branch in invoke: 0 for Boolean gating, 1 for keyboard actions, any other value
     * for review events.
     */
    public final int classId;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ ActionAdapter(int i, Function0 function0) {
        this.classId = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                // A false value returns before the action runs, so the action fires only on true.
                if (!((Boolean) obj).booleanValue()) {
                    return Unit.INSTANCE;
                }
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                function0.invoke();
                return Unit.INSTANCE;
            default:
                ManagerReviewUiState.ManagerReviewEvent event = (ManagerReviewUiState.ManagerReviewEvent) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                // Any review event other than NavigateBack throws NoWhenBranchMatchedException
                // instead of being ignored.
                if (!event.equals(ManagerReviewUiState.ManagerReviewEvent.NavigateBack.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
