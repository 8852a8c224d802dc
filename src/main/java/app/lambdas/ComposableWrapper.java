package app.lambdas;

import app.bonus2.BonusTransferKt;
import app.bonus2.SendBonusNotAllowedModel;
import catalog.CreateOfferDialogKt;
import catalog.CreateOfferDialogModel;
import app.catalog.settings.CatalogSettingsScreen;
import app.catalog.settings.CatalogSettingsUiState;
import app.vehicle2.VehicleInsuranceItemKt;
import app.vehicle2.VehicleInsuranceModel;
import app.inventory.InventoryCodeViewModel;
import app.inventory.InventoryScreensKt;
import ui.survey.end.ResultDialogKt;
import ui.survey.end.SurveyEndViewModel;

public final class ComposableWrapper implements z9.p_2 {

    public final int variant;

    public final Object content;

    public final z9.a_2 action;

    public final Object modifier;

    public ComposableWrapper(Object content, z9.a_2 action, Object modifier, int flags, int variant) {
        this.variant = variant;
        this.content = content;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).intValue();
        // The field called modifier holds different things by variant: a modifier in 0, 5 and
        // default, a view model in 1, and a callback in 2 to 4. Keep the casts in step with the
        // constructor call that builds each variant.
        switch (this.variant) {
            case 0:
                int changed = D0.x1_2.c(1);
                androidx.compose.ui.e_2 modifier2 = (androidx.compose.ui.e_2) this.modifier;
                PromotionListKt.PromotionCard((PromotionListUiState.PromotionItem.Promo) this.content, this.action, modifier2, composer, changed);
                return m9.E_2.a;
            case 1:
                int changed2 = D0.x1_2.c(1);
                // Here action is the first argument and content is cast to a callback, not to a
                // state object.
                InventoryScreensKt.InventoryRoute(this.action, (z9.q_2) this.content, (InventoryCodeViewModel) this.modifier, composer, changed2);
                return m9.E_2.a;
            case 2:
                int changed3 = D0.x1_2.c(1);
                ResultDialogKt.ShowResultDialog(this.action, (SurveyEndViewModel) this.content, (z9.a_2) this.modifier, composer, changed3);
                return m9.E_2.a;
            case 3:
                int changed4 = D0.x1_2.c(1);
                CatalogSettingsScreen.SettingsContent((CatalogSettingsUiState) this.content, this.action, (z9.a_2) this.modifier, composer, changed4);
                return m9.E_2.a;
            case 4:
                int changed5 = D0.x1_2.c(1);
                CreateOfferDialogKt.CreateOfferDialog((CreateOfferDialogModel) this.content, this.action, (z9.a_2) this.modifier, composer, changed5);
                return m9.E_2.a;
            case 5:
                // Variants 5 and default build changed flags from 385, while 0 to 4 build them
                // from 1. Keep each value matched to the function it is passed to.
                int changed6 = D0.x1_2.c(385);
                androidx.compose.ui.e_2 modifier22 = (androidx.compose.ui.e_2) this.modifier;
                BonusTransferKt.transferButtonSection((SendBonusNotAllowedModel) this.content, this.action, modifier22, composer, changed6);
                return m9.E_2.a;
            default:
                int changed7 = D0.x1_2.c(385);
                androidx.compose.ui.e_2 modifier23 = (androidx.compose.ui.e_2) this.modifier;
                VehicleInsuranceItemKt.VehicleInsuranceItem((VehicleInsuranceModel) this.content, this.action, modifier23, composer, changed7);
                return m9.E_2.a;
        }
    }

    public ComposableWrapper(z9.a_2 action, Object content, Object modifier, int flags, int variant) {
        this.variant = variant;
        this.action = action;
        this.content = content;
        this.modifier = modifier;
    }
}
