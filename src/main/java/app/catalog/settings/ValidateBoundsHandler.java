/*
 * Two-argument handler that takes typed text and its TwoTextFieldModel and runs them through a
 * range-filter helper of CatalogSettingsViewModel. Kind 0 works on power with
 * applyRangeFilterWithDefaults, passing the current max and the limit min. Any other kind works on
 * electricRange with applyRangeFilterWithLabelsDefaults, passing the current min, the limit max,
 * and UpdateBoundAction and ClearRangeAction callbacks for that range. Whether or not the range
 * exists, it then calls updateResetEnabled with the thirteen captured inputs.
 */
package app.catalog.settings;

import app.domain.RangeField;
import app.insurance.NavGraphHandler;
import app.lambda.LambdaAdapter;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import parsing.InputValue;

public final class ValidateBoundsHandler implements Function2 {
    /**
     * 0 selects power; every other value selects electricRange.
     */
    public final int kind;
    public final CatalogSettingsViewModel formState;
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

    public ValidateBoundsHandler(CatalogSettingsViewModel catalogSettingsViewModel, InputValue firstInput, InputValue secondInput, InputValue thirdInput, InputValue fourthInput, InputValue fifthInput, InputValue sixthInput, InputValue seventhInput, InputValue eighthInput, InputValue ninthInput, InputValue tenthInput, InputValue eleventhInput, InputValue twelfthInput, InputValue thirteenthInput, int kind) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Both arguments are cast before the switch, so a wrong type throws whatever the kind.
        int i = this.kind;
        String value = (String) first;
        TwoTextFieldModel model = (TwoTextFieldModel) second;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "value");
                Intrinsics.checkNotNullParameter(model, "model");
                // Read once at call time; e.g. current 50..200 and limit 0..300 send 200 and 0 to
                // the helper.
                RangeField<Integer> field = this.formState.settings.power;
                if (field != null) {
                    // New callback objects are built on every call, each given the view model
                    // itself rather than a settings snapshot.
                    CatalogSettingsViewModel.applyRangeFilterWithDefaults(this.formState, value, model, ((Number) field.current.getMax()).intValue(), ((Number) field.limit.getMin()).intValue(), new NavGraphHandler(this.formState, 4), new LambdaAdapter(this.formState, 5));
                }
                // Runs even when power is null, so the reset state is refreshed after every edit.
                CatalogSettingsViewModel.updateResetEnabled(this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.sixthInput, this.seventhInput, this.eighthInput, this.ninthInput, this.tenthInput, this.eleventhInput, this.twelfthInput, this.thirteenthInput);
                break;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                Intrinsics.checkNotNullParameter(model, "model");
                RangeField<Integer> field2 = this.formState.settings.electricRange;
                if (field2 != null) {
                    // UpdateBoundAction kind 0 writes a value through withMax and ClearRangeAction
                    // kind 1 resets through withMaxFromBounds, both on electricRange, while the
                    // helper gets the current min and the limit max.
                    CatalogSettingsViewModel.applyRangeFilterWithLabelsDefaults(this.formState, value, model, ((Number) field2.current.getMin()).intValue(), ((Number) field2.limit.getMax()).intValue(), new UpdateBoundAction(this.formState, 0), new ClearRangeAction(this.formState, 1));
                }
                CatalogSettingsViewModel.updateResetEnabled(this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.sixthInput, this.seventhInput, this.eighthInput, this.ninthInput, this.tenthInput, this.eleventhInput, this.twelfthInput, this.thirteenthInput);
                break;
        }
        return Unit.INSTANCE;
    }
}
