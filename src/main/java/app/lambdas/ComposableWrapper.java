/*
 * A Compose function of (Composer, Integer) that renders one of seven composables chosen by
 * variant, passing the stored content, action and modifier plus the Composer to it. The stored
 * fields are reinterpreted per branch: modifier holds a Modifier for variants 0, 5 and the
 * default, an InventoryCodeViewModel for 1 and a Function0 for 2 to 4, while content is a
 * Function3 in variant 1 and a SurveyEndViewModel in variant 2. Each branch returns
 * kotlin.Unit.INSTANCE, and a field whose type does not match its variant fails with
 * ClassCastException when invoked.
 */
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

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {

    /**
     * Values 6 and above all render VehicleInsuranceItem through the default branch.
     */
    public final int variant;

    public final Object content;

    public final kotlin.jvm.functions.Function0 action;

    public final Object modifier;

    /**
     * Takes content before action; the second constructor takes them the other way round, so a
     * caller must use the order that matches how it passes its values.
     */
    public ComposableWrapper(Object content, kotlin.jvm.functions.Function0 action, Object modifier, int flags, int variant) {
        this.variant = variant;
        this.content = content;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer because it is cast and unboxed, but its
        // value is not passed on; each branch computes its own changed flags with
        // updateChangedFlags instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.modifier;
                PromotionListKt.PromotionCard((PromotionListUiState.PromotionItem.Promo) this.content, this.action, modifier2, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Variants 1 and 2 put action first in the call and also pass a trailing 0 after
                // the changed flags, unlike the other branches.
                InventoryScreensKt.InventoryRoute(this.action, (kotlin.jvm.functions.Function3) this.content, (InventoryCodeViewModel) this.modifier, composer, changed2, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ResultDialogKt.ShowResultDialog(this.action, (SurveyEndViewModel) this.content, (kotlin.jvm.functions.Function0) this.modifier, composer, changed3, 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                int changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CatalogSettingsScreen.SettingsContent((CatalogSettingsUiState) this.content, this.action, (kotlin.jvm.functions.Function0) this.modifier, composer, changed4);
                return kotlin.Unit.INSTANCE;
            case 4:
                int changed5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CreateOfferDialogKt.CreateOfferDialog((CreateOfferDialogModel) this.content, this.action, (kotlin.jvm.functions.Function0) this.modifier, composer, changed5);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Variant 5 and the default pass 385 to updateChangedFlags, where variants 0 to 4
                // pass 1.
                int changed6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                androidx.compose.ui.Modifier modifier22 = (androidx.compose.ui.Modifier) this.modifier;
                BonusTransferKt.transferButtonSection((SendBonusNotAllowedModel) this.content, this.action, modifier22, composer, changed6);
                return kotlin.Unit.INSTANCE;
            default:
                int changed7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                androidx.compose.ui.Modifier modifier23 = (androidx.compose.ui.Modifier) this.modifier;
                VehicleInsuranceItemKt.VehicleInsuranceItem((VehicleInsuranceModel) this.content, this.action, modifier23, composer, changed7);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ComposableWrapper(kotlin.jvm.functions.Function0 action, Object content, Object modifier, int flags, int variant) {
        this.variant = variant;
        this.action = action;
        this.content = content;
        this.modifier = modifier;
    }
}
