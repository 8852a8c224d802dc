/*
 * Clears a text cell and a dropdown selection, then replaces the view model's settings with a
 * FilterState copy that has -1 in its 22nd value slot.
 */
package app.catalog.settings;

import app.domain.FilterState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import parsing.DropDownSelection;
import parsing.InputValue;

public final class ClearFilterAction implements Function0 {
    public final InputValue textCell;
    public final DropDownSelection indexCell;
    public final CatalogSettingsViewModel state;

    /**
     * The constructor takes the dropdown before the text cell, the reverse of the field order, so
     * callers must pass the arguments in this order.
     */
    public ClearFilterAction(DropDownSelection indexCell, InputValue textCell, CatalogSettingsViewModel state) {
        this.textCell = textCell;
        this.indexCell = indexCell;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.textCell.setValue("");
        this.indexCell.setSelectedIndex(-1);
        CatalogSettingsViewModel catalogSettingsViewModel = this.state;
        // Settings are replaced as a whole object. The trailing int is the mask handed to
        // copy$default.
        catalogSettingsViewModel.settings = FilterState.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, -1, 0, 0, 0, 31457279);
        return Unit.INSTANCE;
    }
}
