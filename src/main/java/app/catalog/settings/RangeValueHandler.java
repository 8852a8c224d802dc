/*
 * Routes one of two range edits according to the mode fixed at construction. Mode 0 treats the
 * arguments as typed volume text plus its TwoTextFieldModel and delegates to
 * CatalogSettingsViewModel.applyRangeFilter with owner-bound callbacks and number formatters. Any
 * other mode treats them as a normalized slider position plus a CatalogPriceRangeModel. That
 * branch converts the position into a price, stores it as the upper end of the price filter, and
 * mirrors it into the right slider and right text field. Both branches finish by forwarding the
 * thirteen stored inputs to CatalogSettingsViewModel.updateResetEnabled.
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

public final class RangeValueHandler implements Function2 {
    /**
     * Selects the branch. 0 selects volume text; every other value selects the price slider.
     */
    public final int mode;
    public final CatalogSettingsViewModel owner;
    /**
     * Inputs C through O, used only as the argument list, in this order, for the reset-state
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
     * The mode comes last in the parameter list but is the first field assigned.
     */
    public RangeValueHandler(CatalogSettingsViewModel catalogSettingsViewModel, InputValue dependencyC, InputValue dependencyD, InputValue dependencyE, InputValue dependencyF, InputValue dependencyG, InputValue dependencyH, InputValue dependencyI, InputValue dependencyJ, InputValue dependencyK, InputValue dependencyL, InputValue dependencyM, InputValue dependencyN, InputValue dependencyO, int mode) {
        this.mode = mode;
        this.owner = catalogSettingsViewModel;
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
        // mode 0 handles typed volume text, any other mode a price slider position
        switch (this.mode) {
            case 0: {
                // In mode 0 a non-String first argument or a non-TwoTextFieldModel second argument
                // throws ClassCastException.
                String value = (String) obj;
                TwoTextFieldModel model = (TwoTextFieldModel) obj2;
                Intrinsics.checkNotNullParameter(value, "value");
                Intrinsics.checkNotNullParameter(model, "model");
                CatalogSettingsViewModel owner = this.owner;
                FilterValue<Integer> volume = owner.settings.volume;
                if (volume != null) {
                    // Passes the current upper volume value and the lower volume limit as the int
                    // bounds. The last three objects each wrap a named owner method (formatFloat,
                    // formatFloatStringToInt, formatIntToFloatString) together with its signature
                    // text.
                    CatalogSettingsViewModel.applyRangeFilter(value, model, volume.current.getMax().intValue(), volume.limit.getMin().intValue(), new UpdateOptionalFieldAction(owner, 1), new app.insurance.SwitchFunction0(owner, 5), new app.inventory.item.UiActionLambda(1, owner, CatalogSettingsViewModel.class, "formatFloat", "formatFloat(Ljava/lang/String;)Ljava/lang/String;", 0, 6), new employee.parking.LambdaHandler(1, owner, CatalogSettingsViewModel.class, "formatFloatStringToInt", "formatFloatStringToInt(Ljava/lang/String;)I", 0, 12), new app.equipment.EquipmentActions(1, owner, CatalogSettingsViewModel.class, "formatIntToFloatString", "formatIntToFloatString(I)Ljava/lang/String;", 0, 9));
                }
                CatalogSettingsViewModel.updateResetEnabled(this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF, this.dependencyG, this.dependencyH, this.dependencyI, this.dependencyJ, this.dependencyK, this.dependencyL, this.dependencyM, this.dependencyN, this.dependencyO);
                return Unit.INSTANCE;
            }
            default: {
                // The slider position arrives boxed as a Float and is unboxed here.
                float floatValue = (Float) obj;
                CatalogPriceRangeModel model = (CatalogPriceRangeModel) obj2;
                Intrinsics.checkNotNullParameter(model, "model");
                CatalogSettingsViewModel owner = this.owner;
                FilterValue<Integer> price = owner.settings.price;
                if (price != null) {
                    // Both ends come from the fixed limit range, not from the current selection,
                    // so the position spans the whole allowed price scale.
                    int min = price.limit.getMin().intValue();
                    int max = price.limit.getMax().intValue();
                    float minFloat = min;
                    // maps the normalized slider position onto the price limits
                    int newValue = (int) ((floatValue * (max - min)) + minFloat);
                    CatalogFilter catalogFilter = owner.settings;
                    FilterValue<Integer> filterPrice = catalogFilter.price;
                    // The computed price becomes the upper end of the price range via
                    // CommonUtils.withMax. With no price range, null goes into the copy.
                    owner.settings = CatalogFilter.copy$default(catalogFilter, null, null, null, null, 0, 0, 0, 0, filterPrice != null ? CommonUtils.withMax(filterPrice, Integer.valueOf(newValue)) : null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33554175);
                    // Slider state, right text and right error are updated only after the filter,
                    // so all three show the value just stored.
                    model.rightPriceNormalizedValue.setValue(floatValue);
                    TwoTextFieldModel textModel = model.textModel;
                    textModel.rightText.setValue(String.valueOf(newValue));
                    // Clears any earlier right-field error, since the value now comes from the
                    // slider rather than from typed text.
                    textModel.rightError.setValue(null);
                }
                // Runs even when no price range exists and nothing above was updated.
                CatalogSettingsViewModel.updateResetEnabled(this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF, this.dependencyG, this.dependencyH, this.dependencyI, this.dependencyJ, this.dependencyK, this.dependencyL, this.dependencyM, this.dependencyN, this.dependencyO);
                return Unit.INSTANCE;
            }
        }
    }
}
