/*
 * Calls one of two composables with the stored action: RequestReviewDialog for mode 0, and
 * ActionButton for any other mode, with null and 2 as its extra arguments. The second invoke
 * argument must be an Integer, but only the value 1 passed to updateChangedFlags is used.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui3.NavigationViewKt;

/** Compose lambda around a single action; {@link #mode} selects the composable. */
public final class LayoutLambda implements kotlin.jvm.functions.Function2 {
    
    public final int mode;

    public final kotlin.jvm.functions.Function0 action;

    /**
     * The first int is not stored; mode is the second parameter.
     */
    public LayoutLambda(final int unused, final int mode, final kotlin.jvm.functions.Function0 action) {
        super();
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        switch (mode) {

            case 0: {
                PromotionListKt.RequestReviewDialog(this.action, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                NavigationViewKt.ActionButton(this.action, null, composer, RecomposeScopeImplKt.updateChangedFlags(1), 2);
                return kotlin.Unit.INSTANCE;
            }
        }

    }
}
