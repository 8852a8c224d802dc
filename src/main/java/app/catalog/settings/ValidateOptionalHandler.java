/*
 * Two-argument handler for the power range's labelled text field. It passes the text, its
 * TwoTextFieldModel, the current min and limit max of power, and two callbacks to
 * CatalogSettingsViewModel.applyRangeFilterWithLabelsDefaults, then calls updateResetEnabled with
 * the thirteen captured inputs. The callbacks are UpdateIntegerFieldAction kind 0, which sets
 * power through CommonUtils.withMax, and ClearRangeAction kind 0, which resets power through
 * CommonUtils.withMaxFromBounds. It follows the electricRange branch of ValidateBoundsHandler,
 * with power in its place.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.RangeField;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import parsing.InputValue;

public final class ValidateOptionalHandler implements Function2 {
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

    public ValidateOptionalHandler(CatalogSettingsViewModel formState, InputValue firstInput, InputValue secondInput, InputValue thirdInput,
                                   InputValue fourthInput, InputValue fifthInput, InputValue sixthInput, InputValue seventhInput, InputValue eighthInput, InputValue ninthInput,
                                   InputValue tenthInput, InputValue eleventhInput, InputValue twelfthInput, InputValue thirteenthInput) {
        this.formState = formState;
        this.firstInput = firstInput; this.secondInput = secondInput; this.thirdInput = thirdInput; this.fourthInput = fourthInput; this.fifthInput = fifthInput;
        this.sixthInput = sixthInput; this.seventhInput = seventhInput; this.eighthInput = eighthInput; this.ninthInput = ninthInput; this.tenthInput = tenthInput;
        this.eleventhInput = eleventhInput; this.twelfthInput = twelfthInput; this.thirteenthInput = thirteenthInput;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String value = (String) first;
        TwoTextFieldModel model = (TwoTextFieldModel) second;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(model, "model");

        FilterState settings = formState.settings;
        // Read at call time; when power is null the helper is skipped, but the reset state is
        // still refreshed.
        RangeField<Integer> field = settings.power;
        if (field != null) {
            // e.g. current 50..200 and limit 0..300 send 50 and 300; the callbacks read settings
            // afresh if the helper runs them.
            CatalogSettingsViewModel.applyRangeFilterWithLabelsDefaults(formState, value, model,
                    ((Number) field.current.getMin()).intValue(),
                    ((Number) field.limit.getMax()).intValue(),
                    new UpdateIntegerFieldAction(formState, 0),
                    new ClearRangeAction(formState, 0));
        }
        CatalogSettingsViewModel.updateResetEnabled(firstInput, secondInput, thirdInput, fourthInput, fifthInput,
                sixthInput, seventhInput, eighthInput, ninthInput, tenthInput, eleventhInput, twelfthInput, thirteenthInput);
        return Unit.INSTANCE;
    }
}
