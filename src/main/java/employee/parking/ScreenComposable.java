/*
 * Stores the arguments for one of two screens and renders it when Compose invokes it. The
 * PopBackStackReference constructor sets selector 0, which shows the parking search screen. The
 * ManagerReviewUiState constructor sets selector 1, which shows the review content. Both branches
 * pass flags from x1_2.c(1), and the Integer argument is only unboxed.
 */
package employee.parking;

import D0.x1_2;

import app.nav.destination.PopBackStackReference;
import app.review2.ManagerReviewUiState;
import app.review2.ReviewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final Function1 callback;
    public final Function0 secondAction;
    public final Function0 firstAction;
    /**
     * Holds a PopBackStackReference for selector 0 and a ManagerReviewUiState for selector 1.
     */
    public final Object state;
    /**
     * Holds an EmployeeParkingViewModel for selector 0 and a Function1 for selector 1.
     */
    public final Object extra;
    public final int selector;

    /**
     * The trailing int in either constructor is not stored.
     */
    public ScreenComposable(
            final PopBackStackReference state,
            final Function1 callback,
            final Function0 firstAction,
            final Function0 secondAction,
            final EmployeeParkingViewModel extra,
            int i
    ) {
        selector = 0;
        this.state = state;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extra = extra;
    }

    public ScreenComposable(
            final ManagerReviewUiState state,
            final Function1 callback,
            final Function1 extra,
            final Function0 firstAction,
            final Function0 secondAction,
            int i
    ) {
        selector = 1;
        this.state = state;
        this.callback = callback;
        this.extra = extra;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int searchFlags;
        int reviewFlags;
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).intValue();

        switch (selector) {
            case 0:
                searchFlags = x1_2.c(1);
                // Here extra goes last, after both actions.
                VehicleDialogs.showSearchScreen(
                        (PopBackStackReference) this.state,
                        this.callback,
                        this.firstAction,
                        this.secondAction,
                        (EmployeeParkingViewModel) this.extra,
                        composer,
                        searchFlags
                );
                return Unit.INSTANCE;
            default:
                reviewFlags = x1_2.c(1);
                // Here extra goes third, between callback and firstAction.
                ReviewScreenKt.ReviewContent(
                        (ManagerReviewUiState) this.state,
                        this.callback,
                        (Function1) this.extra,
                        this.firstAction,
                        this.secondAction,
                        composer,
                        reviewFlags
                );
                return Unit.INSTANCE;
        }
    }
}
