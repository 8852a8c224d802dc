/*
 * Serves as the body of a composable and renders one of six screens. invoke receives the Composer
 * and a changed-flags integer, picks a screen by classId, and passes it the stored action, the
 * stored target function and the stored view model. The target and view model fields are held as
 * general types and cast back in each branch. The constructor arguments must therefore match the
 * types the chosen branch expects, or invoke throws ClassCastException. The incoming flags integer
 * is read but never used.
 */
package app.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.jallanor.BrandListScreenKt;
import app.jallanor.LLCBrandListViewModel;
import app.functions.ServiceDateManagerKt;
import app.functions.ServiceDateTimeViewModel;
import app.navhost.BaseViewModel;
import app.spares.SparesScreenKt;
import app.spares.SparesViewModel;
import app.ui.parking.EmployeeParkingPeriodScreenKt;
import app.ui.parking.EmployeeParkingPeriodViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import news.NewsListViewModel;
import news.NewsScreenKt;
import z9.r_2;

public final class ActionRunner2 implements Function2 {
    /**
     * Branch selector: 0 is the edit-image dialog, 1 the service date screen, 2 the brand list, 3
     * spares, 4 news, and any other value the parking period screen.
     */
    public final int classId;
    public final /* synthetic */ Function0 action;
    /**
     * Second callback for the screen: a Function0 in branches 0, 1 and 3, a Function1 in branches
     * 2 and 4, and an r_2 in the default branch.
     */
    public final /* synthetic */ Object target;
    public final /* synthetic */ BaseViewModel scope;

    /**
     * The first int argument is not stored; only the second one becomes classId.
     */
    public /* synthetic */ ActionRunner2(Function0 function0, Function function, BaseViewModel baseViewModel, int i, int i2) {
        this.classId = i2;
        this.action = function0;
        this.target = function;
        this.scope = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Every branch passes the constant 1 through updateChangedFlags, so each screen
                // call gets the same flags whatever obj2 held.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = (Function0) this.target;
                EditImageDialogViewModel editImageDialogViewModel = (EditImageDialogViewModel) this.scope;
                EditImageDialogKt.showEditImageDialog(this.action, function0, editImageDialogViewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function02 = (Function0) this.target;
                ServiceDateTimeViewModel serviceDateTimeViewModel = (ServiceDateTimeViewModel) this.scope;
                ServiceDateManagerKt.ServiceDateScreen(this.action, function02, serviceDateTimeViewModel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                Function1 function12 = (Function1) this.target;
                LLCBrandListViewModel lLCBrandListViewModel = (LLCBrandListViewModel) this.scope;
                BrandListScreenKt.BrandListRoute(this.action, function12, lLCBrandListViewModel, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Unlike the other branches, the spares screen takes target as its first argument
                // and action as its second.
                SparesScreenKt.SparesScreen((Function0) this.target, this.action, (SparesViewModel) this.scope, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                NewsScreenKt.NewsScreen(this.action, (Function1) this.target, (NewsListViewModel) this.scope, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(1);
                r_2 animatedContentFunction = (r_2) this.target;
                EmployeeParkingPeriodViewModel employeeParkingPeriodViewModel = (EmployeeParkingPeriodViewModel) this.scope;
                EmployeeParkingPeriodScreenKt.ParkingPeriodScreen(this.action, animatedContentFunction, employeeParkingPeriodViewModel, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds branch 3. The arguments are stored crosswise: function0 becomes target, which
     * is the first argument to the spares screen, and function02 becomes action. The trailing int
     * is ignored.
     */
    public ActionRunner2(Function0 function0, Function0 function02, SparesViewModel sparesViewModel, int i) {
        this.classId = 3;
        this.target = function0;
        this.action = function02;
        this.scope = sparesViewModel;
    }
}
