/*
 * Two-argument callback whose kind picks one of four jobs. Kind 0, the only kind the
 * three-argument constructor sets, takes an index and a DropDownModel and applies the choice to
 * the selection, the text input and the view model's settings. Kinds 1, 2 and any higher kind
 * treat the first argument as a Composer and the second as an Integer, and render a web page, the
 * bonus transfer screen or the deal calculator route. The untyped target, value and state fields
 * change meaning with kind, so each case casts them to what it needs.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.bonus2.BonusTransferScreenKt;
import app.bonus2.ContactListViewModel;
import app.calculator.list.DealCalculatorListKt;
import app.calculator.list.DealCalculatorListViewModel;
import app.premium.ProgramScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;
import catalog.DropDownModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import parsing.DropDownSelection;
import parsing.InputValue;
import parsing.Ints;

public final class FormActionHandler implements Function2 {
    public final int kind;
    /**
     * By kind, target is a DropDownSelection (0), the String given to showWebPage (1) or a
     * Function0 (2 and above). Value is an InputValue, an e_2 or a Function1, and state is the
     * view model, a Function0, a ContactListViewModel or a DealCalculatorListViewModel.
     */
    public final Object target;
    public final Object value;
    public final Object state;

    public FormActionHandler(Object target, Object value, Object state, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.state = state;
    }

    public FormActionHandler(DropDownSelection dropDownSelection, InputValue inputValue, CatalogSettingsViewModel catalogSettingsViewModel) {
        this.kind = 0;
        this.target = dropDownSelection;
        this.value = inputValue;
        this.state = catalogSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        final int index;
        Composer composer;
        switch (this.kind) {
            case 0:
                // A null first argument throws when unboxed; the same index drives the selection,
                // the item fetched from model.items and the stored settings, e.g. 2 selects and
                // stores the item at index 2.
                index = (Integer) first;
                DropDownModel model = (DropDownModel) second;
                Intrinsics.checkNotNullParameter(model, "model");
                ((DropDownSelection) this.target).select(index);
                Object selectedItem = model.items.get(index);
                ((InputValue) this.value).setValue(selectedItem);
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.state;
                // the mask keeps every field except the selected index
                catalogSettingsViewModel.settings = FilterState.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, index, 0, 0, 29360127);
                return Unit.INSTANCE;
            case 1:
                final e_2 modifier = (e_2) this.value;
                final Function0 action = (Function0) this.state;
                // throws on a null flags argument
                ((Integer) second).getClass();
                composer = (Composer) first;
                ProgramScreens.showWebPage((String) this.target, modifier, action, composer, Ints.changedFlags(385));
                return Unit.INSTANCE;
            case 2:
                final Function0 transferAction = (Function0) this.target;
                final Function1 transferHandler = (Function1) this.value;
                final ContactListViewModel contactListViewModel = (ContactListViewModel) this.state;
                ((Integer) second).getClass();
                composer = (Composer) first;
                BonusTransferScreenKt.TransferScreen(transferAction, transferHandler, contactListViewModel, composer, Ints.changedFlags(1));
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 lands here, so the deal calculator route is the
            // fallback.
            default:
                ((Integer) second).getClass();
                final DealCalculatorListViewModel dealCalculatorListViewModel = (DealCalculatorListViewModel) this.state;
                Composer calculatorComposer = (Composer) first;
                DealCalculatorListKt.DealCalculatorRoute((Function0) this.target, (Function1) this.value, dealCalculatorListViewModel, calculatorComposer, Ints.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
