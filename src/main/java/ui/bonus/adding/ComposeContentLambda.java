/*
 * Turns a stored set of arguments into a composable callback that takes a Composer and an Integer
 * and forwards them to one of four screen functions. Each constructor packs its arguments into the
 * same four generic fields in a different arrangement and fixes $$fenotypeClassCode. invoke then
 * casts the fields back according to that code. The field names do not describe their contents, so
 * the branch in invoke that matches the code is the only reliable map of what each field holds.
 */
package ui.bonus.adding;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.approval.ApprovalScreenKt;
import app.approval.DealCalculatorViewModel;
import app.navhost.AuthViewModel;
import app.testdrive.upcoming.DelegateInvokeFunction;
import app.testdrive.upcoming.UpcomingTestDriveScreenKt;
import app.testdrive.upcoming.UpcomingTestDriveViewModel;
import app.ui.search.BrandListScreenKt;
import app.ui.search.BrandListViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Set once by each constructor: the first constructor sets 0, the second sets 1, and the third
     * takes the value from the caller's last argument.
     */
    public final int $$fenotypeClassCode;
    public final Function0 callback;
    public final Object first;
    public final Object modifier;
    public final Object second;

    /**
     * Code 0 layout: first holds the web view model, callback the first Function0, second the
     * other Function0, and modifier the modifier. The trailing int is not stored.
     */
    public ComposeContentLambda(OnlinePaymentUiState.WebViewModel webViewModel, Function0 function0, Function0 function02, androidx.compose.ui.e_2 modifier2, int i) {
        this.$$fenotypeClassCode = 0;
        this.first = webViewModel;
        this.callback = function0;
        this.second = function02;
        this.modifier = modifier2;
    }

    /**
     * Code 1 layout: callback holds the Function0, first the Function2, second the factory, and
     * modifier the view model. The trailing int is ignored.
     */
    public ComposeContentLambda(Function0 function0, Function2 function2, androidx.lifecycle.T_2.b_2 factory, BrandListViewModel brandListViewModel, int i) {
        this.$$fenotypeClassCode = 1;
        this.callback = function0;
        this.first = function2;
        this.second = factory;
        this.modifier = brandListViewModel;
    }

    /**
     * i2 becomes the mode. 2 renders UpcomingTestDriveScreen and any other value renders
     * ApprovalScreen. For 2, function0 must be a DelegateInvokeFunction and function a Function4.
     * Otherwise function must be a Function2. The values 0 and 1 would hit branches that expect
     * different field types.
     */
    public ComposeContentLambda(Function0 function0, Function function, AuthViewModel authViewModel, Function0 function02, int i, int i2) {
        // Only i2 is kept; the int before it is ignored.
        this.$$fenotypeClassCode = i2;
        this.first = function0;
        this.second = function;
        this.modifier = authViewModel;
        this.callback = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the fields with the layout its constructor wrote. If a code is paired
        // with another constructor's layout, the casts fail with ClassCastException.
        switch (this.$$fenotypeClassCode) {
            case 0:
                // The Integer argument is unboxed and then discarded. A null or non-Integer second
                // argument makes the cast or the unboxing fail before the screen is called.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Branch 0 passes 3073 to updateChangedFlags, where the other branches pass 1. The
                // result is forwarded as the screen function's changed mask.
                int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                // Arguments are passed as first, callback, second, modifier, then the Composer and
                // the mask. This is not the order in which the constructor received them.
                PaymentScreensKt.paymentWebView((OnlinePaymentUiState.WebViewModel) this.first, this.callback, (Function0) this.second, (androidx.compose.ui.e_2) this.modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                BrandListScreenKt.BrandListScreen(this.callback, (Function2) this.first, (androidx.lifecycle.T_2.b_2) this.second, (BrandListViewModel) this.modifier, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments are passed as first, second, modifier, then callback. In the third
                // constructor callback receives the fourth argument.
                UpcomingTestDriveScreenKt.UpcomingTestDriveScreen((DelegateInvokeFunction) this.first, (Function4) this.second, (UpcomingTestDriveViewModel) this.modifier, this.callback, composer3, changed3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Reached for every code other than 0, 1 and 2, including negative codes.
                ApprovalScreenKt.ApprovalScreen((Function0) this.first, (Function2) this.second, (DealCalculatorViewModel) this.modifier, this.callback, composer4, changed4);
                return Unit.INSTANCE;
        }
    }
}
