package app.ui.actions;

import D0.q0_2;
import D0.x1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;

import app.review.EmployeeReviewUIState;
import app.review.ReviewDialogKt;
import app.ui3.RotatingIconButtonKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.g0_2;

/**
 * Composable lambda wrapper.
 */
public final class NavLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Fields are untyped so that three constructors can share them. Each branch of invoke casts
     * them back to its constructor's types.
     */
    public final Object navController;
    public final Object navigateUpTo;
    public final Object modifier;
    public final Function onNext;
    public final Object state;
    public final int kind;

    /**
     * Kind 0: a promotion item. All three callbacks are Function0.
     */
    public NavLambda(PromotionListState.PromotionItem state, e_2 modifier, Function0 navController, Function0 navigateUpTo, Function0 onNext, int onBack) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.navController = navController;
        this.navigateUpTo = navigateUpTo;
        this.onNext = onNext;
    }

    /**
     * Kind 1: a review form. The modifier field holds a Function1 rather than an e_2.
     */
    public NavLambda(EmployeeReviewUIState state, Function1 modifier, Function1 onNext, Function0 navController, Function0 navigateUpTo, int padding
    ) {
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.onNext = onNext;
        this.navController = navController;
        this.navigateUpTo = navigateUpTo;
    }

    /**
     * Kind 2: an expandable section. state and onNext are L0.b_2, navController is q0_2,
     * navigateUpTo is g0_2.
     */
    public NavLambda(e_2 modifier, L0.b_2 state, q0_2 navController, g0_2 navigateUpTo, L0.b_2 onNext, int onBack) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = state;
        this.navController = navController;
        this.navigateUpTo = navigateUpTo;
        this.onNext = onNext;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            // Kind 0 lands here with its own fixed flags value.
            default: {
                int flags = x1_2.c(49);
                PromotionListState.PromotionItem state = (PromotionListState.PromotionItem)this.state;
                e_2 modifier = (e_2)this.modifier;
                Function0 navController = (Function0)this.navController;
                Function0 navigateUpTo = (Function0)this.navigateUpTo;
                Function0 onNext = (Function0)this.onNext;
                StartPromotionListKt.StartPromotionItem(state, modifier, navController, navigateUpTo, onNext, composer, flags);
                break;
            }
            case 1: {
                int flags = x1_2.c(1);
                EmployeeReviewUIState state = (EmployeeReviewUIState)this.state;
                Function1 modifier = (Function1)this.modifier;
                Function1 onNext = (Function1)this.onNext;
                Function0 navController = (Function0)this.navController;
                Function0 navigateUpTo = (Function0)this.navigateUpTo;
                ReviewDialogKt.ReviewForm(state, modifier, onNext, navController, navigateUpTo, composer, flags);
                break;
            }
            case 2: {
                // This kind uses a larger fixed flags value than the other two. The casts assume
                // the kind-2 constructor.
                int flags = x1_2.c(1572919);
                e_2 modifier = (e_2)this.modifier;
                L0.b_2 maintainJob = (L0.b_2)this.state;
                q0_2 bottom = (q0_2)this.navController;
                g0_2 navigateUpTo = (g0_2)this.navigateUpTo;
                L0.b_2 onNext = (L0.b_2)this.onNext;
                RotatingIconButtonKt.ExpandableSection(modifier, maintainJob, bottom, navigateUpTo, onNext, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
