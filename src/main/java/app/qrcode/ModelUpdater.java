package app.qrcode;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import D0.w0_2;
import androidx.compose.runtime.MutableState;

import app.catalog.settings.CatalogSettingsViewModel;

import app.domain.CatalogFilter;

import catalog.CatalogPriceDialog;
import catalog.CatalogPriceDialogModel;
import catalog.DropDownModel;

import ui.service.ServiceTypeModel;
import ui.service.ServiceTypeScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * $id picks the body. model, first and second hold different types per case, so each constructor
 * must set fields to match the case it selects.
 */
public final class ModelUpdater implements Function2 {
    // Selects which lambda body invoke runs.
    public final int $id;
    public final Object first;
    public final Object model;
    public final Object second;

    /**
     * Always selects case 2, the drop-down selection handler.
     */
    public ModelUpdater(w0_2 dropDownSelection, MutableState inputValue, CatalogSettingsViewModel catalogSettingsViewModel) {
        this.$id = 2;
        this.model = dropDownSelection;
        this.first = inputValue;
        this.second = catalogSettingsViewModel;
    }

    /**
     * Always selects case 1. modifier is stored in second and function0 in first.
     */
    public ModelUpdater(ServiceTypeModel serviceTypeModel, androidx.compose.ui.e_2 modifier, Function0 function0, int i) {
        this.$id = 1;
        this.model = serviceTypeModel;
        this.second = modifier;
        this.first = function0;
    }

    /**
     * The int i is ignored; i2 selects the case.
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
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                QrCodeScreenKt.QrCodeContent((QrCodeUIState) this.model, (Function0) this.first, (Function0) this.second, composer, changed2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ServiceTypeScreenKt.ServiceTypeItemCard((ServiceTypeModel) this.model, (androidx.compose.ui.e_2) this.second, (Function0) this.first, composer2, changed4);
                return Unit.INSTANCE;
            case 2:
                // One index drives the selection, the input value and the settings. If it lies
                // outside model.items, get throws after the selection has already been stored,
                // leaving the other two unchanged.
                int intValue = ((Integer) obj).intValue();
                DropDownModel model = (DropDownModel) obj2;
                Intrinsics.checkNotNullParameter(model, "model");
                ((w0_2) this.model).g(intValue);
                Object obj3 = model.items.get(intValue);
                ((MutableState) this.first).setValue(obj3);
                CatalogSettingsViewModel viewModel = (CatalogSettingsViewModel) this.second;
                // The chosen index reaches settings only through this CatalogFilter.copy call; the
                // other arguments are passed as given.
                viewModel.settings = CatalogFilter.copy(viewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null,
                        0, null, 0, 0, intValue, 0, 0, 0, 0, 32505855);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
                CatalogPriceDialog.showContent((CatalogPriceDialogModel) this.model, (Function0) this.first, (Function0) this.second, composer3, changed6);
                return Unit.INSTANCE;
        }
    }
}
