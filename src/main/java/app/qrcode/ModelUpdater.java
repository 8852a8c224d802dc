package app.qrcode;

import A9.o_2;

import D0.w0_2;
import D0.x1_2;
import D0.y0_2;

import app.catalog.settings.CatalogSettingsViewModel;

import app.domain.CatalogFilter;

import catalog.CatalogPriceDialog;
import catalog.CatalogPriceDialogModel;
import catalog.DropDownModel;

import ui.service.ServiceTypeModel;
import ui.service.ServiceTypeScreenKt;

import m9.E_2;

import z9.a_2;
import z9.p_2;

/**
 * $id picks the body. model, first and second hold different types per case, so each constructor
 * must set fields to match the case it selects.
 */
public final class ModelUpdater implements p_2 {
    // Selects which lambda body invoke runs.
    public final int $id;
    public final Object first;
    public final Object model;
    public final Object second;

    /**
     * Always selects case 2, the drop-down selection handler.
     */
    public ModelUpdater(w0_2 dropDownSelection, y0_2 inputValue, CatalogSettingsViewModel catalogSettingsViewModel) {
        this.$id = 2;
        this.model = dropDownSelection;
        this.first = inputValue;
        this.second = catalogSettingsViewModel;
    }

    /**
     * Always selects case 1. modifier is stored in second and function0 in first.
     */
    public ModelUpdater(ServiceTypeModel serviceTypeModel, androidx.compose.ui.e_2 modifier, a_2 function0, int i) {
        this.$id = 1;
        this.model = serviceTypeModel;
        this.second = modifier;
        this.first = function0;
    }

    /**
     * The int i is ignored; i2 selects the case.
     */
    public ModelUpdater(Object obj, a_2 function0, a_2 function02, int i, int i2) {
        this.$id = i2;
        this.model = obj;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0:
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = x1_2.c(1);
                QrCodeScreenKt.QrCodeContent((QrCodeUIState) this.model, (a_2) this.first, (a_2) this.second, composer, changed2);
                return E_2.a;
            case 1:
                D0.l_2 composer2 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed4 = x1_2.c(1);
                ServiceTypeScreenKt.ServiceTypeItemCard((ServiceTypeModel) this.model, (androidx.compose.ui.e_2) this.second, (a_2) this.first, composer2, changed4);
                return E_2.a;
            case 2:
                // One index drives the selection, the input value and the settings. If it lies
                // outside model.items, get throws after the selection has already been stored,
                // leaving the other two unchanged.
                int intValue = ((Integer) obj).intValue();
                DropDownModel model = (DropDownModel) obj2;
                o_2.g(model, "model");
                ((w0_2) this.model).g(intValue);
                Object obj3 = model.items.get(intValue);
                ((y0_2) this.first).setValue(obj3);
                CatalogSettingsViewModel viewModel = (CatalogSettingsViewModel) this.second;
                // The chosen index reaches settings only through this CatalogFilter.copy call; the
                // other arguments are passed as given.
                viewModel.settings = CatalogFilter.copy(viewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null,
                        0, null, 0, 0, intValue, 0, 0, 0, 0, 32505855);
                return E_2.a;
            default:
                D0.l_2 composer3 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed6 = x1_2.c(1);
                CatalogPriceDialog.showContent((CatalogPriceDialogModel) this.model, (a_2) this.first, (a_2) this.second, composer3, changed6);
                return E_2.a;
        }
    }
}
