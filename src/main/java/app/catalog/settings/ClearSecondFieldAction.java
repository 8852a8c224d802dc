/*
 * Handles a clear request for the left text field of the volume range input; ClearThirdFieldAction
 * covers the right field of the same range. On a call with the left error set, invoke drops the
 * error, empties the left text, and rebuilds the owner's filter with its volume range passed
 * through CommonUtils.withMinFromBounds. It then forwards the thirteen stored inputs to
 * CatalogSettingsViewModel.updateResetEnabled. Without a left error, nothing happens.
 */
package app.catalog.settings;

import app.domain.CatalogFilter;
import app.domain.FilterValue;
import app.notification.Intrinsics;
import app.util2.CommonUtils;
import catalog.TwoTextFieldModel;
import common.Unit;
import functions.Function1;
import parsing.InputValue;
import parsing.MutableState;

public final class ClearSecondFieldAction implements Function1 {
    /**
     * View model whose settings filter supplies the volume range and receives the rebuilt filter.
     */
    public final CatalogSettingsViewModel owner;
    /**
     * Inputs B through N are held only to be passed on, in this order, to the reset-state update.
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

    public ClearSecondFieldAction(
        CatalogSettingsViewModel catalogSettingsViewModel,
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
        this.owner = catalogSettingsViewModel;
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
        // Anything other than a TwoTextFieldModel fails at this cast with ClassCastException.
        TwoTextFieldModel model = (TwoTextFieldModel) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        MutableState leftError = model.leftError;
        // A field without an error is left alone, and in that case the reset state is not
        // recomputed either.
        if (leftError.getValue() != null) {
            leftError.setValue(null);
            model.leftText.setValue("");
            CatalogSettingsViewModel catalogSettingsViewModel = this.owner;
            CatalogFilter catalogFilter = catalogSettingsViewModel.settings;
            // With no volume range in the filter, null is passed to the copy, so volume stays
            // absent.
            FilterValue<Integer> volume = catalogFilter.volume;
            // only the volume range is replaced, the mask keeps every other field
            catalogSettingsViewModel.settings = CatalogFilter.copy$default(catalogFilter, null, null, null, null, 0, 0, 0, 0, null, null, volume != null ? CommonUtils.withMinFromBounds(volume) : null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33553407);
            // Reached only after the new filter has been assigned to the owner.
            CatalogSettingsViewModel.updateResetEnabled(this.dependencyB, this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF, this.dependencyG, this.dependencyH, this.dependencyI, this.dependencyJ, this.dependencyK, this.dependencyL, this.dependencyM, this.dependencyN);
        }
        // Returns Unit on both paths.
        return Unit.INSTANCE;
    }
}
