/*
 * Re-invokes one of two payment composables as a (Composer, Int) function, with the choice fixed
 * by $r8$classId at construction. Kind 0 calls PaymentScreenKt.TopUpContent with a
 * BonusAddingUiState. Any other kind calls PaymentScreensKt.paymentScreen with an
 * OnlinePaymentViewModel. The two kinds share five fields, so their types differ by kind and are
 * cast back in invoke.
 */
package ui.bonus.adding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ActionBinder implements Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Holds the BonusAddingUiState for kind 0 or the OnlinePaymentViewModel for kind 1.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function1 f$2;
    /**
     * f$3 and f$4 are Function1 in kind 0 but Function0 in kind 1, which is why they are typed
     * only as Function.
     */
    public final /* synthetic */ Function f$3;
    public final /* synthetic */ Function f$4;

    /**
     * The view model is the third parameter but is stored in f$0. The kind 1 branch passes f$1 and
     * f$2 first and f$0 third, which matches paymentScreen's order.
     */
    public /* synthetic */ ActionBinder(Function0 function0, Function1 function1, OnlinePaymentViewModel onlinePaymentViewModel, Function0 function02, Function0 function03, int i) {
        this.$r8$classId = 1;
        this.f$1 = function0;
        this.f$2 = function1;
        this.f$0 = onlinePaymentViewModel;
        this.f$3 = function02;
        this.f$4 = function03;
    }

    public /* synthetic */ ActionBinder(BonusAddingUiState bonusAddingUiState, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.$r8$classId = 0;
        this.f$0 = bonusAddingUiState;
        this.f$1 = function0;
        this.f$2 = function1;
        this.f$3 = function12;
        this.f$4 = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The Int argument is ignored, and the flags come only from updateChangedFlags(1).
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentScreenKt.TopUpContent((BonusAddingUiState) this.f$0, this.f$1, this.f$2, (Function1) this.f$3, (Function1) this.f$4, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Unlike TopUpContent, paymentScreen takes an extra trailing 0 after the flags.
                PaymentScreensKt.paymentScreen(this.f$1, this.f$2, (OnlinePaymentViewModel) this.f$0, (Function0) this.f$3, (Function0) this.f$4, composer2, flags2, 0);
                return Unit.INSTANCE;
        }
    }
}
