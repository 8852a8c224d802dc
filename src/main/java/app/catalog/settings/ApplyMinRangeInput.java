/*
 * Handles text typed into a two-field range input for the mileage setting. invoke takes the new
 * text and the field model and, when a mileage setting exists, passes them with two bounds from
 * that setting to CatalogSettingsViewModel.applyRangeFilterWithLabelsDefaults. It then always
 * passes the thirteen captured cells to updateResetEnabled$default. The view model and cells are
 * fixed at construction, so one instance can handle every edit.
 */
package app.catalog.settings;

import app.domain.RangeField;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import parsing.InputValue;

public final class ApplyMinRangeInput implements Function2 {
    /**
     * View model whose settings supply the mileage bounds; it is also passed into both action
     * objects created per call.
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
     * Cells are forwarded to updateResetEnabled$default in this same positional order, so the
     * argument order at the call site matters.
     */
    public ApplyMinRangeInput(CatalogSettingsViewModel state, InputValue minValueCell, InputValue maxValueCell, InputValue minLimitCell, InputValue maxLimitCell, InputValue textCell, InputValue errorCell, InputValue rangeCell, InputValue sliderCell, InputValue stepCell, InputValue unitCell, InputValue flagCell, InputValue countCell, InputValue extraCell) {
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
        // The text must be a String and the model a TwoTextFieldModel; other types fail the cast
        // with ClassCastException.
        String str = (String) textValue;
        TwoTextFieldModel twoTextFieldModel = (TwoTextFieldModel) model;
        CatalogSettingsViewModel catalogSettingsViewModel = this.state;
        RangeField<Integer> mileageRange = catalogSettingsViewModel.settings.getMileage();
        // A null mileage setting skips the apply step only; the updateResetEnabled$default call
        // below still runs.
        if (mileageRange != null) {
            // Passes the current lower bound and the upper limit as ints, with a new
            // UpdateRangeAction and ClearBoundAction in mode 1. Those objects are rebuilt on each
            // invocation.
            CatalogSettingsViewModel.applyRangeFilterWithLabelsDefaults(catalogSettingsViewModel, str, twoTextFieldModel, mileageRange.getCurrent().getMin().intValue(), mileageRange.getLimit().getMax().intValue(), new UpdateRangeAction(catalogSettingsViewModel, 1), new ClearBoundAction(catalogSettingsViewModel, 1));
        }
        CatalogSettingsViewModel.updateResetEnabled$default(this.minValueCell, this.maxValueCell, this.minLimitCell, this.maxLimitCell, this.textCell, this.errorCell, this.rangeCell, this.sliderCell, this.stepCell, this.unitCell, this.flagCell, this.countCell, this.extraCell);
        return Unit.INSTANCE;
    }
}
