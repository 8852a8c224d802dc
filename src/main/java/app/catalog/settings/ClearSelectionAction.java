/*
 * Zero-argument callback that clears a dropdown: it empties the text input, selects -1 and writes
 * -1 as the selected index into a FilterState copy. These are the same three targets
 * FormActionHandler kind 0 sets for a chosen item, and the copy call has the same shape.
 */
package app.catalog.settings;

import app.domain.FilterState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import parsing.DropDownSelection;
import parsing.InputValue;

public final class ClearSelectionAction implements Function0 {
    public final CatalogSettingsViewModel formState;
    public final DropDownSelection selection;
    public final InputValue textValue;

    public ClearSelectionAction(DropDownSelection dropDownSelection, InputValue inputValue, CatalogSettingsViewModel catalogSettingsViewModel) {
        this.textValue = inputValue;
        this.selection = dropDownSelection;
        this.formState = catalogSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.textValue.setValue("");
        // -1 is passed both here and in the copy below, so the selection and the stored settings
        // agree that nothing is chosen.
        this.selection.select(-1);
        CatalogSettingsViewModel catalogSettingsViewModel = this.formState;
        catalogSettingsViewModel.settings = FilterState.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, -1, 0, 0, 29360127);
        return Unit.INSTANCE;
    }
}
