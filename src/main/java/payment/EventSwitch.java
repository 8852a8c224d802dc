package payment;

import D0.x1_2;
import app.onboarding.ProfilePromptKt;
import m9.E_2;
import z9.a_2;
import z9.p_2;

public final class EventSwitch implements p_2 {
    public final int variant;
    public final a_2 $onNavigateBack;
    public final a_2 $openPopUp;

    public EventSwitch(a_2 onNavigateBack, a_2 openPopUp, int changed, int variant) {
        this.variant = variant;
        this.$onNavigateBack = onNavigateBack;
        this.$openPopUp = openPopUp;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        // Variant 0 draws SuccessPaymentTopBar and any other variant draws ProfilePromptContent.
        // Both get the same two callbacks in the same order.
        switch (this.variant) {
            case 0:
                D0.l_2 composer = (D0.l_2) composerValue;
                ((Number) changed).intValue();
                SuccessPaymentScreens.SuccessPaymentTopBar(this.$onNavigateBack, this.$openPopUp, composer, x1_2.c(1));
                return E_2.a;
            default:
                D0.l_2 composer2 = (D0.l_2) composerValue;
                ((Number) changed).intValue();
                ProfilePromptKt.ProfilePromptContent(this.$onNavigateBack, this.$openPopUp, composer2, x1_2.c(1));
                return E_2.a;
        }
    }
}
