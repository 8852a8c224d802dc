/*
 * Holds two untyped references and a kind chosen by the caller, and on invoke casts them to the
 * types the selected composable needs. Kind 0 shows a vehicle number, kind 1 a manager review
 * dialog, and any other kind a paging footer. A wrong pairing of kind and objects is not caught at
 * construction; it fails with ClassCastException only when invoke runs.
 */
package app.client;

import D0.x1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;

import app.employees.pager.EmployeeListPagerState;
import app.paging.PageFooterKt;
import app.paging.PageState;
import app.review2.ManagerReviewViewModel;
import app.review2.ReviewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable lambda wrapper.
 */
public final class ListLambda implements kotlin.jvm.functions.Function2 {

    public final Object root;
    public final Object modifier;
    public final int kind;

    /**
     * The kind argument is stored as given, so the caller decides which branch invoke takes.
     */
    public ListLambda(Object root, int index, int kind, Object modifier) {
        this.kind = kind;
        this.root = root;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0: {
                int flags = x1_2.c(49);
                // Compared with kind 1 the roles are swapped: root holds the String and modifier
                // the e_2 value, and showNumber takes the flags and composer first.
                VehicleLabelKt.showNumber(flags, composer, (e_2)this.modifier, (String)this.root);
                break;
            }
            case 1: {
                int flags = x1_2.c(1);
                ReviewScreenKt.ReviewDialog((Function0)this.root, (ManagerReviewViewModel)this.modifier, composer, flags);
                break;
            }
            default: {
                int flags = x1_2.c(519);
                // Here root must be a PageState and modifier an EmployeeListPagerState.
                PageFooterKt.PageFooter((PageState)this.root, (EmployeeListPagerState)this.modifier, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
