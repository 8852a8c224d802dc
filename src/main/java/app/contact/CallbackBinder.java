/*
 * Recomposes the request screen: when Compose calls it with a Composer, it forwards the five
 * captured values to RequestFormKt.requestScreen.
 */
package app.contact;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackBinder implements Function2 {
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ ServiceForLLCViewModel f$4;

    /**
     * The Function1 is stored in f$3, and the trailing int is not stored.
     */
    public /* synthetic */ CallbackBinder(Function0 function0, Function1 function1, Function0 function02, Function0 function03, ServiceForLLCViewModel serviceForLLCViewModel, int i) {
        this.f$0 = function0;
        this.f$1 = function02;
        this.f$2 = function03;
        this.f$3 = function1;
        this.f$4 = serviceForLLCViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Passing f$0, f$3, f$1, f$2 restores the constructor's argument order. The second invoke
        // argument is only cast to Integer, and its value is not read.
        RequestFormKt.requestScreen(this.f$0, this.f$3, this.f$1, this.f$2, this.f$4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
