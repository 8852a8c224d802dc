/*
 * Routes one of two range edits according to the mode fixed at construction. Mode 0 treats the
 * arguments as typed battery text plus its TwoTextFieldModel and delegates to
 * CatalogSettingsViewModel.applyRangeFilterWithDefaults with two owner-bound callbacks. Any other
 * mode treats them as a normalized slider position plus a CatalogPriceRangeModel. That branch
 * converts the position into a price, stores it as the lower end of the price filter, and mirrors
 * it into the left slider and left text field. Both branches end by forwarding the thirteen stored
 * inputs to CatalogSettingsViewModel.updateResetEnabled; RangeValueHandler is the counterpart that
 * sets the upper end.
 */
package app.catalog.settings;

import app.domain.CatalogFilter;
import app.domain.FilterValue;
import app.notification.Intrinsics;
import app.util2.CommonUtils;
import catalog.CatalogPriceRangeModel;
import catalog.TwoTextFieldModel;
import common.Unit;
import functions.Function2;
import parsing.InputValue;
import ru.zennetix.domain.Range;

public final class SliderValueHandler implements Function2 {
    /**
     * Selects the branch. 0 selects battery text; every other value selects the price slider.
     */
    public final int mode;
    public final CatalogSettingsViewModel owner;
    /**
     * Inputs C through O are not read here. They are passed, in this order, to the reset-state
     * update.
     */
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
    public final InputValue dependencyO;

    /**
     * The mode is the last parameter, after the owner and the thirteen inputs.
     */
    public SliderValueHandler(
        CatalogSettingsViewModel owner,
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
        InputValue dependencyN,
        InputValue dependencyO,
        int mode) {
        this.mode = mode;
        this.owner = owner;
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
        this.dependencyO = dependencyO;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // mode 0 handles typed battery text, any other mode a price slider position
        switch (this.mode) {
            case 0: {
                // In mode 0 the first argument must be a String and the second a
                // TwoTextFieldModel, otherwise ClassCastException.
                String newVal = (String) obj;
                TwoTextFieldModel model = (TwoTextFieldModel) obj2;
                Intrinsics.checkNotNullParameter(newVal, "value");
                Intrinsics.checkNotNullParameter(model, "model");
                CatalogSettingsViewModel owner = this.owner;
                // Declared without a type argument, so the bounds below are cast to Number before
                // being unboxed to int.
                FilterValue battery = owner.settings.battery;
                if (battery != null) {
                    // Passes the current upper battery value and the lower battery limit as the
                    // bounds, the reverse pairing of FifthFieldInputHandler.
                    CatalogSettingsViewModel.applyRangeFilterWithDefaults(owner, newVal, model, ((Number) battery.current.getMax()).intValue(), ((Number) battery.limit.getMin()).intValue(), new UpdateOptionalFieldAction(owner, 0), new app.insurance.StartupAction(owner, 2));
                }
                CatalogSettingsViewModel.updateResetEnabled(this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF, this.dependencyG, this.dependencyH, this.dependencyI, this.dependencyJ, this.dependencyK, this.dependencyL, this.dependencyM, this.dependencyN, this.dependencyO);
                return Unit.INSTANCE;
            }
            default: {
                // The slider position arrives boxed as a Float.
                float floatValue = (Float) obj;
                CatalogPriceRangeModel model = (CatalogPriceRangeModel) obj2;
                Intrinsics.checkNotNullParameter(model, "model");
                CatalogSettingsViewModel owner = this.owner;
                FilterValue<Integer> price = owner.settings.price;
                if (price != null) {
                    // The fixed limit range is used rather than the current selection, so position
                    // 0.0 maps to the lowest allowed price and 1.0 to the highest.
                    Range range = price.limit;
                    float min = ((Number) range.getMin()).floatValue();
                    // maps the normalized slider position onto the price limits
                    int newValue = (int) ((floatValue * (((Number) range.getMax()).intValue() - ((Number) range.getMin()).intValue())) + min);
                    CatalogFilter catalogFilter = owner.settings;
                    FilterValue<Integer> filterPrice = catalogFilter.price;
                    // The computed price becomes the lower end of the price range via
                    // CommonUtils.withMin. With no price range, null goes into the copy.
                    owner.settings = CatalogFilter.copy$default(catalogFilter, null, null, null, null, 0, 0, 0, 0, filterPrice != null ? CommonUtils.withMin(filterPrice, Integer.valueOf(newValue)) : null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33554175);
                    // The filter is written first, then the left slider position and text are set
                    // to the stored value.
                    model.leftPriceNormalizedValue.setValue(floatValue);
                    TwoTextFieldModel textModel = model.textModel;
                    textModel.leftText.setValue(String.valueOf(newValue));
                    // Drops any earlier left-field error, because the value now comes from the
                    // slider.
                    textModel.leftError.setValue(null);
                }
                // Runs even when the price range is absent and nothing above was changed.
                CatalogSettingsViewModel.updateResetEnabled(this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF, this.dependencyG, this.dependencyH, this.dependencyI, this.dependencyJ, this.dependencyK, this.dependencyL, this.dependencyM, this.dependencyN, this.dependencyO);
                return Unit.INSTANCE;
            }
        }
    }
}
