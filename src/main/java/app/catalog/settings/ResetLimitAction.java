/*
 * Acts only when a two-field range input shows an error on its right field. It then clears that
 * error and the right text, stores a FilterState whose battery (mode 0) or mileage (other modes)
 * range comes from withMaxFromBounds, and passes the thirteen captured cells to
 * updateResetEnabled$default. When the right field has no error, the call changes nothing. The
 * left field is never read.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import parsing.InputValue;

public final class ResetLimitAction implements Function1 {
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
     * 0 picks the battery range; any other value picks mileage.
     */
    public final int mode;

    /**
     * Cells are kept in the order they are later forwarded to updateResetEnabled$default, so
     * argument order at the call site matters.
     */
    public ResetLimitAction(CatalogSettingsViewModel state, InputValue minValueCell, InputValue maxValueCell, InputValue minLimitCell, InputValue maxLimitCell, InputValue textCell, InputValue errorCell, InputValue rangeCell, InputValue sliderCell, InputValue stepCell, InputValue unitCell, InputValue flagCell, InputValue countCell, InputValue extraCell, int mode) {
        this.mode = mode;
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

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.mode) {
            case 0:
                TwoTextFieldModel model = (TwoTextFieldModel) input;
                // Only a non-null right error triggers the reset. An error-free field keeps its
                // text, and neither the settings nor updateResetEnabled$default are touched.
                if (model.getRightError().getValue() != null) {
                    model.getRightError().setValue(null);
                    // The text becomes empty rather than showing the bound, while the stored range
                    // comes from withMaxFromBounds.
                    model.getRightText().setValue("");
                    CatalogSettingsViewModel catalogSettingsViewModel = this.state;
                    FilterState currentSettings = catalogSettingsViewModel.settings;
                    RangeField<Integer> battery = catalogSettingsViewModel.settings.getBattery();
                    // A null battery setting stays null; otherwise the new range is derived from
                    // the current one. The trailing int is the copy$default mask.
                    catalogSettingsViewModel.settings = FilterState.copy$default(currentSettings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, battery != null ? CommonUtils.withMaxFromBounds(battery) : null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33538047);
                    CatalogSettingsViewModel.updateResetEnabled$default(this.minValueCell, this.maxValueCell, this.minLimitCell, this.maxLimitCell, this.textCell, this.errorCell, this.rangeCell, this.sliderCell, this.stepCell, this.unitCell, this.flagCell, this.countCell, this.extraCell);
                }
                break;
            default:
                TwoTextFieldModel model2 = (TwoTextFieldModel) input;
                // Same rule as mode 0: without a right-field error, nothing changes.
                if (model2.getRightError().getValue() != null) {
                    model2.getRightError().setValue(null);
                    model2.getRightText().setValue("");
                    CatalogSettingsViewModel catalogSettingsViewModel2 = this.state;
                    FilterState currentSettings2 = catalogSettingsViewModel2.settings;
                    RangeField<Integer> mileage = catalogSettingsViewModel2.settings.getMileage();
                    // Mileage is handled like battery above but goes into its own slot with its
                    // own mask.
                    catalogSettingsViewModel2.settings = FilterState.copy$default(currentSettings2, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, mileage != null ? CommonUtils.withMaxFromBounds(mileage) : null, 0, 0, 0, 0, 0, 0, 0, 33423359);
                    CatalogSettingsViewModel.updateResetEnabled$default(this.minValueCell, this.maxValueCell, this.minLimitCell, this.maxLimitCell, this.textCell, this.errorCell, this.rangeCell, this.sliderCell, this.stepCell, this.unitCell, this.flagCell, this.countCell, this.extraCell);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
