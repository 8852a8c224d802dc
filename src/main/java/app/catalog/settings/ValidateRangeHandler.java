/*
 * Two-argument handler for the mileage range's text field. It passes the text, its
 * TwoTextFieldModel, the current max and limit min of mileage, and MultiLambda and MultiSupplier
 * callbacks built with kind 3 to CatalogSettingsViewModel.applyRangeFilterWithDefaults. It then
 * calls updateResetEnabled with the thirteen captured inputs. It follows the power branch of
 * ValidateBoundsHandler, with mileage and these callbacks in place of power and its callbacks.
 */
package app.catalog.settings;

import app.domain.FilterState;
import app.domain.MultiLambda;
import app.domain.MultiSupplier;
import app.domain.RangeField;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import parsing.InputValue;

public final class ValidateRangeHandler implements Function2 {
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

    public ValidateRangeHandler(CatalogSettingsViewModel formState, InputValue firstInput, InputValue secondInput, InputValue thirdInput,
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
        // Read once at call time; a null mileage range skips the helper, yet the reset state is
        // still refreshed below.
        RangeField<Integer> field = settings.mileage;
        if (field != null) {
            // e.g. current 1000..80000 and limit 0..300000 send 80000 and 0.
            int limitMin = ((Number) field.limit.getMin()).intValue();
            // Fresh callbacks on every call, each given the view model rather than a copy of its
            // settings.
            MultiLambda lambda = new MultiLambda(formState, 3);
            CatalogSettingsViewModel.applyRangeFilterWithDefaults(formState, value, model,
                    ((Number) field.current.getMax()).intValue(), limitMin, lambda, new MultiSupplier(formState, 3));
        }
        CatalogSettingsViewModel.updateResetEnabled(firstInput, secondInput, thirdInput, fourthInput, fifthInput,
                sixthInput, seventhInput, eighthInput, ninthInput, tenthInput, eleventhInput, twelfthInput, thirteenthInput);
        return Unit.INSTANCE;
    }
}
