/*
 * Handles text typed into a two-field range input for the electric-range setting. invoke takes the
 * new text and the field model and, when an electric-range setting exists, passes them with two
 * bounds from that setting to CatalogSettingsViewModel.applyRangeFilterWithDefaults. It then
 * always passes the thirteen captured cells to updateResetEnabled$default. The view model and
 * cells are fixed at construction, so the same instance can serve every edit.
 */
package app.catalog.settings;

import app.domain.RangeField;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import parsing.InputValue;

public final class ApplyMaxRangeInput implements Function2 {
    /**
     * View model whose settings supply the bounds; it is also handed to both action objects built
     * on each call.
     */
    public final CatalogSettingsViewModel state;
    public final InputValue minValueCell;
    public final InputValue maxValueCell;
    public final InputValue minLimitCell;
    public final InputValue maxLimitCell;
    public final InputValue textCell;
    public final InputValue errorCell;
    public final InputValue rangeCell;
    public final InputValue sliderCell;
    public final InputValue stepCell;
    public final InputValue unitCell;
    public final InputValue flagCell;
    public final InputValue countCell;
    public final InputValue extraCell;

    /**
     * Cells are stored and later forwarded to updateResetEnabled$default in exactly this
     * positional order, so callers must pass them in that order.
     */
    public ApplyMaxRangeInput(CatalogSettingsViewModel state, InputValue minValueCell, InputValue maxValueCell, InputValue minLimitCell, InputValue maxLimitCell, InputValue textCell, InputValue errorCell, InputValue rangeCell, InputValue sliderCell, InputValue stepCell, InputValue unitCell, InputValue flagCell, InputValue countCell, InputValue extraCell) {
        this.state = state;
        this.minValueCell = minValueCell;
        this.maxValueCell = maxValueCell;
        this.minLimitCell = minLimitCell;
        this.maxLimitCell = maxLimitCell;
        this.textCell = textCell;
        this.errorCell = errorCell;
        this.rangeCell = rangeCell;
        this.sliderCell = sliderCell;
        this.stepCell = stepCell;
        this.unitCell = unitCell;
        this.flagCell = flagCell;
        this.countCell = countCell;
        this.extraCell = extraCell;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object textValue, Object model) {
        // The casts fix the argument types: a String for the text and a TwoTextFieldModel for the
        // field pair. Any other type throws ClassCastException.
        String str = (String) textValue;
        TwoTextFieldModel twoTextFieldModel = (TwoTextFieldModel) model;
        CatalogSettingsViewModel catalogSettingsViewModel = this.state;
        RangeField<Integer> electricRange = catalogSettingsViewModel.settings.getElectricRange();
        // Without an electric-range setting nothing is applied, but updateResetEnabled$default
        // below is still called.
        if (electricRange != null) {
            // Passes the current upper bound and the lower limit as ints, plus a new
            // UpdateRangeAction and ClearBoundAction, both in mode 0. A fresh pair is built on
            // every edit.
            CatalogSettingsViewModel.applyRangeFilterWithDefaults(catalogSettingsViewModel, str, twoTextFieldModel, electricRange.getCurrent().getMax().intValue(), electricRange.getLimit().getMin().intValue(), new UpdateRangeAction(catalogSettingsViewModel, 0), new ClearBoundAction(catalogSettingsViewModel, 0));
        }
        CatalogSettingsViewModel.updateResetEnabled$default(this.minValueCell, this.maxValueCell, this.minLimitCell, this.maxLimitCell, this.textCell, this.errorCell, this.rangeCell, this.sliderCell, this.stepCell, this.unitCell, this.flagCell, this.countCell, this.extraCell);
        return Unit.INSTANCE;
    }
}
