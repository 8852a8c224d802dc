/*
 * Clears a text cell and a dropdown selection, then replaces the view model's settings with a
 * FilterState copy that has -1 in its 17th value slot.
 */
package app.catalog.settings;

import app.domain.FilterState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import parsing.DropDownSelection;
import parsing.InputValue;

public final class ClearSelectionAction2 implements Function0 {
    public final InputValue textCell;
    public final DropDownSelection indexCell;
    public final CatalogSettingsViewModel state;

    /**
     * The dropdown comes before the text cell in the parameter list, unlike the field order, so
     * argument order at the call site matters.
     */
    public ClearSelectionAction2(DropDownSelection indexCell, InputValue textCell, CatalogSettingsViewModel state) {
        this.textCell = textCell;
        this.indexCell = indexCell;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.textCell.setValue("");
        this.indexCell.setSelectedIndex(-1);
        CatalogSettingsViewModel catalogSettingsViewModel = this.state;
        // -1 matches the value just written to the dropdown. The trailing int is the mask
        // copy$default receives.
        catalogSettingsViewModel.settings = FilterState.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, -1, null, 0, 0, 0, 0, 0, 0, 0, 33488895);
        return Unit.INSTANCE;
    }
}
