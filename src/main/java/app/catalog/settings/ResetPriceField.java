/*
 * Clears a two-field range input's left field when it shows an error. It then stores a FilterState
 * whose electric-range value comes from withMinFromBounds and passes the thirteen captured cells
 * to updateResetEnabled$default. Without a left-field error the call does nothing. Neither the
 * right field nor the price setting is read.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import parsing.InputValue;

public final class ResetPriceField implements Function1 {
    public final CatalogSettingsViewModel state;
    public final InputValue textCell;
    public final InputValue errorCell;
    public final InputValue minLimitCell;
    public final InputValue maxLimitCell;
    public final InputValue rangeCell;
    public final InputValue sliderCell;
    public final InputValue stepCell;
    public final InputValue unitCell;
    public final InputValue flagCell;
    public final InputValue countCell;
    public final InputValue extraCell;
    public final InputValue mapCell;
    public final InputValue listCell;

    /**
     * Cells are forwarded to updateResetEnabled$default in constructor order, textCell first and
     * listCell last, so callers must match that positional order.
     */
    public ResetPriceField(CatalogSettingsViewModel state, InputValue textCell, InputValue errorCell, InputValue minLimitCell, InputValue maxLimitCell, InputValue rangeCell, InputValue sliderCell, InputValue stepCell, InputValue unitCell, InputValue flagCell, InputValue countCell, InputValue extraCell, InputValue mapCell, InputValue listCell) {
        this.state = state;
        this.textCell = textCell;
        this.errorCell = errorCell;
        this.minLimitCell = minLimitCell;
        this.maxLimitCell = maxLimitCell;
        this.rangeCell = rangeCell;
        this.sliderCell = sliderCell;
        this.stepCell = stepCell;
        this.unitCell = unitCell;
        this.flagCell = flagCell;
        this.countCell = countCell;
        this.extraCell = extraCell;
        this.mapCell = mapCell;
        this.listCell = listCell;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        TwoTextFieldModel model = (TwoTextFieldModel) input;
        // Only an existing left-field error triggers the reset. Valid text is left alone and
        // updateResetEnabled$default is skipped.
        if (model.getLeftError().getValue() != null) {
            model.getLeftError().setValue(null);
            // The text is emptied, not replaced with the bound value.
            model.getLeftText().setValue("");
            CatalogSettingsViewModel catalogSettingsViewModel = this.state;
            FilterState currentSettings = catalogSettingsViewModel.settings;
            RangeField<Integer> electricRange = catalogSettingsViewModel.settings.getElectricRange();
            // A null electric-range setting stays null; otherwise the new range is derived from
            // the current one. The trailing int is the mask copy$default receives.
            catalogSettingsViewModel.settings = FilterState.copy$default(currentSettings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, electricRange != null ? CommonUtils.withMinFromBounds(electricRange) : null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33521663);
            CatalogSettingsViewModel.updateResetEnabled$default(this.textCell, this.errorCell, this.minLimitCell, this.maxLimitCell, this.rangeCell, this.sliderCell, this.stepCell, this.unitCell, this.flagCell, this.countCell, this.extraCell, this.mapCell, this.listCell);
        }
        return Unit.INSTANCE;
    }
}
