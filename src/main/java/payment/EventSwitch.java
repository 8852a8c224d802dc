/*
 * Composable lambda that draws SuccessPaymentScreens.SuccessPaymentTopBar for variant 0 or
 * ProfilePromptKt.ProfilePromptContent for any other variant. Either way it passes both stored
 * callbacks and the composer.
 */
package payment;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.onboarding.ProfilePromptKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventSwitch implements Function2 {
    public final int variant;
    public final Function0 $onNavigateBack;
    public final Function0 $openPopUp;

    /**
     * changed is not kept. variant alone selects which screen is drawn.
     */
    public EventSwitch(Function0 onNavigateBack, Function0 openPopUp, int changed, int variant) {
        this.variant = variant;
        this.$onNavigateBack = onNavigateBack;
        this.$openPopUp = openPopUp;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Number) changed).intValue();
                SuccessPaymentScreens.SuccessPaymentTopBar(this.$onNavigateBack, this.$openPopUp, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                ((Number) changed).intValue();
                ProfilePromptKt.ProfilePromptContent(this.$onNavigateBack, this.$openPopUp, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
