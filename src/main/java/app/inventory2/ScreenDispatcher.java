/*
 * Adapts four composable screens to the two-argument (Composer, Int) function shape, and
 * $r8$classId picks which screen to call. Each constructor fixes the kind and spreads its nine
 * captured arguments over the shared fields f$0 to f$8 in a kind-specific order. invoke reads the
 * fields back in that same order and casts the Object and Function fields to the types the screen
 * expects. The incoming Int is unboxed and discarded, and every branch passes
 * updateChangedFlags(1) as the flags. Kind 0 is the inventory scaffold, 1 the car catalog, 2 the
 * moto catalog, and any other value the deal calculator list.
 */
package app.inventory2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.catalog2.CarCatalogViewModel;
import app.catalog2.CatalogScreenKt;
import app.calculator.list.DealCalculatorListKt;
import app.calculator.list.DealCalculatorListState;
import catalog.moto.list.MotoCatalogScreenKt;
import catalog.moto.list.MotoCatalogViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ScreenDispatcher implements Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * These are shared slots whose meaning changes with the kind. For example, f$6 is a Function0
     * in kind 0 but a view model in kinds 1 and 2. A constructor's slot assignment and its invoke
     * branch must therefore be edited together.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Function f$5;
    public final /* synthetic */ Object f$6;
    public final /* synthetic */ Function1 f$7;
    public final /* synthetic */ Function f$8;

    /**
     * Parameters go to f$0, f$5, f$6, f$7, f$8, f$1, f$2, f$3, f$4 in turn. The kind 1 branch
     * reads the slots in exactly that order, which restores the parameter order for CatalogScreen.
     * The trailing int is not stored.
     */
    public /* synthetic */ ScreenDispatcher(Function0 function0, Function2 function2, CarCatalogViewModel carCatalogViewModel, Function1 function1, Function1 function12, Function0 function02, Function1 function13, Function0 function03, Function0 function04, int i) {
        this.$r8$classId = 1;
        this.f$0 = function0;
        this.f$5 = function2;
        this.f$6 = carCatalogViewModel;
        this.f$7 = function1;
        this.f$8 = function12;
        this.f$1 = function02;
        this.f$2 = function13;
        this.f$3 = function03;
        this.f$4 = function04;
    }

    /**
     * Parameters go to f$0, f$5, f$6, f$7, f$1, f$8, f$3, f$2, f$4. The kind 2 branch reads that
     * same sequence, so CatalogRoute gets the arguments in constructor order.
     */
    public /* synthetic */ ScreenDispatcher(Function0 function0, Function2 function2, MotoCatalogViewModel motoCatalogViewModel, Function1 function1, Function0 function02, Function1 function12, Function0 function03, Function1 function13, Function0 function04, int i) {
        this.$r8$classId = 2;
        this.f$0 = function0;
        this.f$5 = function2;
        this.f$6 = motoCatalogViewModel;
        this.f$7 = function1;
        this.f$1 = function02;
        this.f$8 = function12;
        this.f$3 = function03;
        this.f$2 = function13;
        this.f$4 = function04;
    }

    /**
     * Kind 0 is the only constructor that fills f$0 through f$8 in plain parameter order, with the
     * title string in f$0 and the state in f$2.
     */
    public /* synthetic */ ScreenDispatcher(String str, Function0 function0, InventoryUiState inventoryUiState, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, Function0 function06, int i) {
        this.$r8$classId = 0;
        this.f$0 = str;
        this.f$1 = function0;
        this.f$2 = inventoryUiState;
        this.f$3 = function02;
        this.f$4 = function03;
        this.f$5 = function04;
        this.f$6 = function05;
        this.f$7 = function1;
        this.f$8 = function06;
    }

    /**
     * Parameters go to f$0, f$1, f$3, f$4, f$7, f$2, f$5, f$6, f$8. The default branch reads the
     * slots in the same sequence, so this constructor must stay kind 3 or any value other than 0
     * to 2.
     */
    public /* synthetic */ ScreenDispatcher(DealCalculatorListState dealCalculatorListState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function0 function04, Function0 function05, Function0 function06, int i) {
        this.$r8$classId = 3;
        this.f$0 = dealCalculatorListState;
        this.f$1 = function0;
        this.f$3 = function02;
        this.f$4 = function03;
        this.f$7 = function1;
        this.f$2 = function12;
        this.f$5 = function04;
        this.f$6 = function05;
        this.f$8 = function06;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Nothing is taken from the incoming Int. The flags come only from
                // updateChangedFlags(1), so they are identical on every call in every branch.
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                InventoryScreenKt.InventoryScaffold((String) this.f$0, this.f$1, (InventoryUiState) this.f$2, this.f$3, this.f$4, (Function0) this.f$5, (Function0) this.f$6, this.f$7, (Function0) this.f$8, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                CatalogScreenKt.CatalogScreen((Function0) this.f$0, (Function2) this.f$5, (CarCatalogViewModel) this.f$6, this.f$7, (Function1) this.f$8, this.f$1, (Function1) this.f$2, this.f$3, this.f$4, composer2, flags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MotoCatalogScreenKt.CatalogRoute((Function0) this.f$0, (Function2) this.f$5, (MotoCatalogViewModel) this.f$6, this.f$7, this.f$1, (Function1) this.f$8, this.f$3, (Function1) this.f$2, this.f$4, composer3, flags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DealCalculatorListKt.DealCalculatorComponent((DealCalculatorListState) this.f$0, this.f$1, this.f$3, this.f$4, this.f$7, (Function1) this.f$2, (Function0) this.f$5, (Function0) this.f$6, (Function0) this.f$8, composer4, flags);
                return Unit.INSTANCE;
        }
    }
}
