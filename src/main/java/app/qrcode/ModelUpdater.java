/*
 * Bundles three captured objects into a two-argument callback whose meaning depends on $id. Cases
 * 0, 1 and the default render a composable from a Composer and an Integer. Case 2 instead handles
 * a drop-down selection by writing the chosen index to an index state, the chosen item to a value
 * state, and the index into the view model's settings. Each constructor decides both $id and which
 * object lands in model, first and second, and the branches cast those fields back, so the
 * constructor used must match the branch.
 */
package app.qrcode;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.catalog.settings.CatalogSettingsViewModel;

import app.domain.CatalogFilter;

import catalog.CatalogPriceDialog;
import catalog.CatalogPriceDialogModel;
import catalog.DropDown;

import ui.service.ServiceTypeModel;
import ui.service.ServiceTypeScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelUpdater implements Function2 {
    // Selects which lambda body invoke runs.
    public final int $id;
    public final Object first;
    public final Object model;
    public final Object second;

    /**
     * Always selects case 2: model holds the index state, first the displayed value state and
     * second the view model whose settings change.
     */
    public ModelUpdater(MutableIntState dropDownSelection, MutableState inputValue, CatalogSettingsViewModel catalogSettingsViewModel) {
        this.$id = 2;
        this.model = dropDownSelection;
        this.first = inputValue;
        this.second = catalogSettingsViewModel;
    }

    /**
     * Always selects case 1; modifier goes into second and the click callback into first, matching
     * that branch's casts. The int is not stored.
     */
    public ModelUpdater(ServiceTypeModel serviceTypeModel, androidx.compose.ui.Modifier modifier, Function0 function0, int i) {
        this.$id = 1;
        this.model = serviceTypeModel;
        this.second = modifier;
        this.first = function0;
    }

    /**
     * Used for case 0 and the default branch, which both read a model plus two callbacks; i2
     * selects the branch and i is not stored.
     */
    public ModelUpdater(Object obj, Function0 function0, Function0 function02, int i, int i2) {
        this.$id = i2;
        this.model = obj;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                QrCodeScreenKt.QrCodeContent((QrCodeUIState) this.model, (Function0) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ServiceTypeScreenKt.ServiceTypeItemCard((ServiceTypeModel) this.model, (androidx.compose.ui.Modifier) this.second, (Function0) this.first, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Here the first argument is the selected index, not a Composer. It must be a
                // valid index into model.getItems(); otherwise get throws after the index state
                // has already been changed.
                int intValue = ((Integer) obj).intValue();
                DropDown model = (DropDown) obj2;
                Intrinsics.checkNotNullParameter(model, "model");
                ((MutableIntState) this.model).setIntValue(intValue);
                Object obj3 = model.getItems().get(intValue);
                ((MutableState) this.first).setValue(obj3);
                CatalogSettingsViewModel viewModel = (CatalogSettingsViewModel) this.second;
                // The chosen index reaches settings only through this copy of them; the other fields
                // are kept as they are.
                CatalogFilter s = viewModel.getSettings();
                // The index goes in as the 21st positional argument, between
                // getSelectedConditionIndex and getSelectedPtsIndex, so that slot alone decides
                // which setting receives it.
                viewModel.setSettings(s.copy(s.getType(), s.getParams(), s.getBrands(), s.getModels(), s.getSelectedEngineIndex(), s.getSelectedDriveIndex(), s.getSelectedTransmissionIndex(), s.getSelectedBodyIndex(), s.getPrice(), s.getPower(), s.getVolume(), s.getColors(), s.getStatus(), s.getSort(), s.getBattery(), s.getElectricRange(),
                        s.getSelectedSeatsIndex(), s.getMileage(), s.getSelectedYearIndex(), s.getSelectedConditionIndex(), intValue, s.getSelectedPtsIndex(), s.getSelectedVatIndex(), s.getSelectedCategoryIndex(), s.getSelectedMotoTypeIndex()));
                return Unit.INSTANCE;
            // Any $id other than 0, 1 and 2 renders the price dialog.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CatalogPriceDialog.priceDialogContent((CatalogPriceDialogModel) this.model, (Function0) this.first, (Function0) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
