/*
 * Wraps InventoryScreenKt.inventoryScreen as a (Composer, Int) function, so the screen can be
 * called again with the same five captured arguments. invoke casts the first argument to Composer
 * and discards the Int. It passes flags from updateChangedFlags(1) plus a trailing 0.
 */
package app.inventory2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ScreenLoader implements Function2 {
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ InventoryViewModel f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ Function1 f$4;

    /**
     * The trailing int parameter is not stored. Only the two Function0s, the view model and the
     * two Function1s are kept, in the order inventoryScreen takes them.
     */
    public /* synthetic */ ScreenLoader(Function0 function0, Function0 function02, InventoryViewModel inventoryViewModel, Function1 function1, Function1 function12, int i) {
        this.f$0 = function0;
        this.f$1 = function02;
        this.f$2 = inventoryViewModel;
        this.f$3 = function1;
        this.f$4 = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming Int plays no part here, so every call gets the same flag value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        InventoryScreenKt.inventoryScreen(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
