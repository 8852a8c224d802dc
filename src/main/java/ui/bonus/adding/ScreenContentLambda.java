/*
 * Holds the payment screen state, three callbacks and an enabled flag. On invoke with a Composer
 * and an Integer, it forwards all of them to the bonus content composable.
 */
package ui.bonus.adding;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final boolean $enabled;
    public final OnlinePaymentUIState $state;
    public final Function0 $onDismiss;
    public final Function0 $onSave;
    public final Function0 $onClose;

    /**
     * The trailing int is not stored. The first Function0 becomes onSave, the second onDismiss and
     * the third onClose.
     */
    public ScreenContentLambda(OnlinePaymentUIState onlinePaymentUiState, Function0 function0, Function0 function02, Function0 function03, boolean z3, int i) {
        this.$state = onlinePaymentUiState;
        this.$onSave = function0;
        this.$onDismiss = function02;
        this.$onClose = function03;
        this.$enabled = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed. The mask passed on comes from
        // updateChangedFlags(1), and a trailing 0 follows it in the call below.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        OnlinePaymentUIState onlinePaymentUiState = this.$state;
        Function0 function0 = this.$onSave;
        Function0 function02 = this.$onDismiss;
        Function0 function03 = this.$onClose;
        boolean z3 = this.$enabled;
        PaymentScreensKt.bonusContent(onlinePaymentUiState, function0, function02, function03, z3, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
