/*
 * Handles a clear request for the lower end of the price range, which pairs a slider with two text
 * fields. When the left text field of the wrapped TwoTextFieldModel shows an error, invoke drops
 * the error, empties the left text and moves the left slider position to 0.0. It then rebuilds the
 * owner's filter with the price range passed through CommonUtils.withMinFromBounds and forwards
 * the thirteen stored inputs to CatalogSettingsViewModel.updateResetEnabled. With no left error
 * the call changes nothing.
 */
package app.catalog.settings;

import app.domain.CatalogFilter;
import app.domain.FilterValue;
import app.notification.Intrinsics;
import app.util2.CommonUtils;
import catalog.CatalogPriceRangeModel;
import catalog.TwoTextFieldModel;
import common.Unit;
import functions.Function1;
import parsing.InputValue;
import parsing.MutableState;

public final class ClearSliderAction implements Function1 {
    /**
     * View model whose settings filter supplies the price range and receives the rebuilt filter.
     */
    public final CatalogSettingsViewModel owner;
    /**
     * Inputs B through N are held only so they can be passed on, in this order, to the reset-state
     * update.
     */
    public final InputValue dependencyB;
    public final InputValue dependencyC;
    public final InputValue dependencyD;
    public final InputValue dependencyE;
    public final InputValue dependencyF;
    public final InputValue dependencyG;
    public final InputValue dependencyH;
    public final InputValue dependencyI;
    public final InputValue dependencyJ;
    public final InputValue dependencyK;
    public final InputValue dependencyL;
    public final InputValue dependencyM;
    public final InputValue dependencyN;

    public ClearSliderAction(
        CatalogSettingsViewModel owner,
        InputValue dependencyB,
        InputValue dependencyC,
        InputValue dependencyD,
        InputValue dependencyE,
        InputValue dependencyF,
        InputValue dependencyG,
        InputValue dependencyH,
        InputValue dependencyI,
        InputValue dependencyJ,
        InputValue dependencyK,
        InputValue dependencyL,
        InputValue dependencyM,
        InputValue dependencyN) {
        this.owner = owner;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.dependencyE = dependencyE;
        this.dependencyF = dependencyF;
        this.dependencyG = dependencyG;
        this.dependencyH = dependencyH;
        this.dependencyI = dependencyI;
        this.dependencyJ = dependencyJ;
        this.dependencyK = dependencyK;
        this.dependencyL = dependencyL;
        this.dependencyM = dependencyM;
        this.dependencyN = dependencyN;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a CatalogPriceRangeModel, not a bare TwoTextFieldModel; any other
        // type throws ClassCastException here.
        CatalogPriceRangeModel model = (CatalogPriceRangeModel) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        TwoTextFieldModel textModel = model.textModel;
        MutableState leftError = textModel.leftError;
        // The error check uses the text model nested in the price model. The slider's own state
        // does not decide whether a clear happens.
        if (leftError.getValue() != null) {
            leftError.setValue(null);
            textModel.leftText.setValue("");
            // Puts the left slider at the bottom of its normalized range. Under the mapping in
            // SliderValueHandler, position 0.0 gives the lowest price limit, e.g. a limit of
            // 1000..5000 yields 1000.
            model.leftPriceNormalizedValue.setValue(0.0f);
            CatalogSettingsViewModel owner = this.owner;
            CatalogFilter filter = owner.settings;
            // A filter without a price range passes null into the copy, so the price entry stays
            // absent.
            FilterValue<Integer> price = filter.price;
            // only the price range is replaced, the mask keeps every other field
            owner.settings = CatalogFilter.copy$default(
                filter,
                null,
                null,
                null,
                null,
                0,
                0,
                0,
                0,
                price != null ? CommonUtils.withMinFromBounds(price) : null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                33554175);
            // Runs only on the clearing path, after the settings, text and slider position have
            // all been reset.
            CatalogSettingsViewModel.updateResetEnabled(
                this.dependencyB,
                this.dependencyC,
                this.dependencyD,
                this.dependencyE,
                this.dependencyF,
                this.dependencyG,
                this.dependencyH,
                this.dependencyI,
                this.dependencyJ,
                this.dependencyK,
                this.dependencyL,
                this.dependencyM,
                this.dependencyN);
        }
        // Returns Unit whether or not anything was cleared.
        return Unit.INSTANCE;
    }
}
