/*
 * Callback for a TwoTextFieldModel that clears an error on one side of the field and resets the
 * matching range in the view model's settings. Kind 0 handles the left side and resets power
 * through CommonUtils.withMinFromBounds. Any other kind handles the right side and resets
 * electricRange through CommonUtils.withMaxFromBounds. Each branch acts only when its error holds
 * a value, and after resetting it passes the thirteen captured inputs to
 * CatalogSettingsViewModel.updateResetEnabled. ResetErrorAction has the same shape for the price
 * range on the right side.
 */
package app.catalog.settings;

import D0.j1_2;
import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import parsing.InputValue;

public final class ResetFieldsAction implements Function1 {
    /**
     * 0 selects the left side and power; every other value selects the right side and
     * electricRange.
     */
    public final int kind;
    public final CatalogSettingsViewModel formState;
    /**
     * The inputs are used only as arguments to updateResetEnabled, in the declared order.
     */
    public final InputValue firstInput;
    public final InputValue secondInput;
    public final InputValue thirdInput;
    public final InputValue fourthInput;
    public final InputValue fifthInput;
    public final InputValue sixthInput;
    public final InputValue seventhInput;
    public final InputValue eighthInput;
    public final InputValue ninthInput;
    public final InputValue tenthInput;
    public final InputValue eleventhInput;
    public final InputValue twelfthInput;
    public final InputValue thirteenthInput;

    public ResetFieldsAction(CatalogSettingsViewModel catalogSettingsViewModel, InputValue firstInput, InputValue secondInput, InputValue thirdInput, InputValue fourthInput, InputValue fifthInput, InputValue sixthInput, InputValue seventhInput, InputValue eighthInput, InputValue ninthInput, InputValue tenthInput, InputValue eleventhInput, InputValue twelfthInput, InputValue thirteenthInput, int kind) {
        this.kind = kind;
        this.formState = catalogSettingsViewModel;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.tenthInput = tenthInput;
        this.eleventhInput = eleventhInput;
        this.twelfthInput = twelfthInput;
        this.thirteenthInput = thirteenthInput;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TwoTextFieldModel model = (TwoTextFieldModel) obj;
                Intrinsics.checkNotNullParameter(model, "model");
                j1_2 leftError = model.leftError;
                // No error means nothing to undo: the branch falls through to break and the
                // settings stay untouched.
                if (leftError.getValue() != null) {
                    leftError.setValue(null);
                    model.leftText.setValue("");
                    // Read at call time and reset from its own bounds; a null power range passes
                    // null into the copy instead of reaching the helper.
                    RangeField<Integer> field = this.formState.settings.power;
                    this.formState.settings = FilterState.copy$default(this.formState.settings, null, null, null, null, 0, 0, 0, 0, null, field != null ? CommonUtils.withMinFromBounds(field) : null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33553919);
                    // Only reached after an error was cleared, so calls that change nothing skip
                    // this refresh.
                    CatalogSettingsViewModel.updateResetEnabled(this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.sixthInput, this.seventhInput, this.eighthInput, this.ninthInput, this.tenthInput, this.eleventhInput, this.twelfthInput, this.thirteenthInput);
                    break;
                }
                break;
            default:
                TwoTextFieldModel model2 = (TwoTextFieldModel) obj;
                Intrinsics.checkNotNullParameter(model2, "model");
                j1_2 rightError = model2.rightError;
                if (rightError.getValue() != null) {
                    rightError.setValue(null);
                    model2.rightText.setValue("");
                    RangeField<Integer> field2 = this.formState.settings.electricRange;
                    // Same reset as ClearRangeAction kind 1, which also rebuilds electricRange
                    // through withMaxFromBounds.
                    this.formState.settings = FilterState.copy$default(this.formState.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, field2 != null ? CommonUtils.withMaxFromBounds(field2) : null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33521663);
                    CatalogSettingsViewModel.updateResetEnabled(this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.sixthInput, this.seventhInput, this.eighthInput, this.ninthInput, this.tenthInput, this.eleventhInput, this.twelfthInput, this.thirteenthInput);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
