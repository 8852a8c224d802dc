/*
 * Callback for a CatalogPriceRangeModel that undoes an error on the right field of its two-text
 * model. It acts only when rightError holds a value. It then clears the error, empties the right
 * text, sets the right normalized price to 1.0F, resets the price range of the view model's
 * settings through CommonUtils.withMaxFromBounds, and passes the thirteen captured inputs to
 * updateResetEnabled. With no error set, invoke changes nothing and returns Unit.
 */
package app.catalog.settings;

import D0.j1_2;
import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import catalog.CatalogPriceRangeModel;
import catalog.TwoTextFieldModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import parsing.InputValue;

public final class ResetErrorAction implements Function1 {
    /**
     * Holder whose settings field is replaced by a new FilterState copy in the price reset; the
     * old object is not altered here.
     */
    public final CatalogSettingsViewModel formState;
    /**
     * The thirteen inputs are kept only to be handed, in this order, to
     * CatalogSettingsViewModel.updateResetEnabled.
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

    public ResetErrorAction(CatalogSettingsViewModel formState, InputValue firstInput, InputValue secondInput, InputValue thirdInput, InputValue fourthInput,
                            InputValue fifthInput, InputValue sixthInput, InputValue seventhInput, InputValue eighthInput, InputValue ninthInput, InputValue tenthInput,
                            InputValue eleventhInput, InputValue twelfthInput, InputValue thirteenthInput) {
        this.formState = formState;
        this.firstInput = firstInput; this.secondInput = secondInput; this.thirdInput = thirdInput; this.fourthInput = fourthInput; this.fifthInput = fifthInput;
        this.sixthInput = sixthInput; this.seventhInput = seventhInput; this.eighthInput = eighthInput; this.ninthInput = ninthInput; this.tenthInput = tenthInput;
        this.eleventhInput = eleventhInput; this.twelfthInput = twelfthInput; this.thirteenthInput = thirteenthInput;
    }

    @Override
    public final Object invoke(Object o) {
        CatalogPriceRangeModel model = (CatalogPriceRangeModel) o;
        Intrinsics.checkNotNullParameter(model, "model");

        TwoTextFieldModel textModel = model.textModel;
        j1_2 error = textModel.rightError;
        // The error's presence is the guard, so a second call after the first clear is a no-op.
        if (error.getValue() != null) {
            error.setValue(null);
            textModel.rightText.setValue("");
            model.rightPriceNormalizedValue.setNormalizedValue(1.0F);

            FilterState settings = formState.settings;
            RangeField<Integer> field = settings.price;
            RangeField<Integer> reset = (field != null) ? CommonUtils.withMaxFromBounds(field) : null;
            formState.settings = FilterState.copy$default(settings, null, null, null, null, 0, 0, 0, 0,
                    reset, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0,
                    33554175);

            // Called only on the clearing path, so a call with no error leaves the reset state as
            // it was.
            CatalogSettingsViewModel.updateResetEnabled(firstInput, secondInput, thirdInput, fourthInput, fifthInput,
                    sixthInput, seventhInput, eighthInput, ninthInput, tenthInput, eleventhInput, twelfthInput, thirteenthInput);
        }
        return Unit.INSTANCE;
    }
}
