/*
 * Puts three composable calls behind one Function2. Kind 0 draws a start-promotion list item, kind
 * 1 a review form, and kind 2 an expandable section. The five untyped fields are named for kind
 * 0's roles, and the other constructors store different types in them. invoke casts each field
 * back according to kind, so an object built by one constructor works only on its own branch.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.review.EmployeeReviewUIState;
import app.review.ReviewDialogKt;
import app.ui3.RotatingIconButtonKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Composable lambda wrapper.
 */
public final class NavLambda implements kotlin.jvm.functions.Function2 {

    public final Object navController;
    public final Object navigateUpTo;
    public final Object modifier;
    public final Function onNext;
    public final Object state;
    /**
     * Set by the constructor to 0, 1 or 2; invoke sends any value other than 1 or 2 to the
     * promotion-item path.
     */
    public final int kind;

    /**
     * The three Function0 callbacks reach StartPromotionItem in the order they are passed here:
     * navController, navigateUpTo, then onNext. The trailing int is not stored.
     */
    public NavLambda(StartPromotionListUIState.Item state, Modifier modifier, Function0 navController, Function0 navigateUpTo, Function0 onNext, int onBack) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.navController = navController;
        this.navigateUpTo = navigateUpTo;
        this.onNext = onNext;
    }

    /**
     * Kind 1: a review form. The modifier field holds a Function1 rather than a Modifier.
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
     * Kind 2: an expandable section. state and onNext are ComposableLambdaImpl, navController is a MutableState,
     * navigateUpTo is PaddingValues.
     */
    public NavLambda(Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl state, MutableState navController, PaddingValues navigateUpTo, androidx.compose.runtime.internal.ComposableLambdaImpl onNext, int onBack) {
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
            default: {
                // Each branch builds its flags from its own fixed constant rather than from the
                // second argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                StartPromotionListUIState.Item state = (StartPromotionListUIState.Item)this.state;
                Modifier modifier = (Modifier)this.modifier;
                Function0 navController = (Function0)this.navController;
                Function0 navigateUpTo = (Function0)this.navigateUpTo;
                Function0 onNext = (Function0)this.onNext;
                // The three callbacks share the type Function0, so swapping two of them here would
                // still compile but fire the wrong action.
                StartPromotionListKt.StartPromotionItem(state, modifier, navController, navigateUpTo, onNext, composer, flags);
                break;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                EmployeeReviewUIState state = (EmployeeReviewUIState)this.state;
                Function1 modifier = (Function1)this.modifier;
                Function1 onNext = (Function1)this.onNext;
                Function0 navController = (Function0)this.navController;
                Function0 navigateUpTo = (Function0)this.navigateUpTo;
                // modifier and onNext are both Function1, so their order here must stay in line
                // with ReviewForm's parameters; a swap would compile but route each handler to the
                // other's slot.
                ReviewDialogKt.ReviewForm(state, modifier, onNext, navController, navigateUpTo, composer, flags);
                break;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1572919);
                Modifier modifier = (Modifier)this.modifier;
                androidx.compose.runtime.internal.ComposableLambdaImpl maintainJob = (androidx.compose.runtime.internal.ComposableLambdaImpl)this.state;
                MutableState bottom = (MutableState)this.navController;
                PaddingValues navigateUpTo = (PaddingValues)this.navigateUpTo;
                androidx.compose.runtime.internal.ComposableLambdaImpl onNext = (androidx.compose.runtime.internal.ComposableLambdaImpl)this.onNext;
                // The two ComposableLambdaImpl values are passed as Function2 slots on either side
                // of the MutableState and the PaddingValues, and a trailing 0 follows the flags.
                RotatingIconButtonKt.ExpandableSection(modifier, (kotlin.jvm.functions.Function2) maintainJob, bottom, navigateUpTo, (kotlin.jvm.functions.Function2) onNext, composer, flags, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
