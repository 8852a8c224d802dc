/*
 * Reacts to new text typed for the battery range input. invoke takes the text and the field model
 * and, when a battery range exists, hands both to
 * CatalogSettingsViewModel.applyRangeFilterWithLabelsDefaults along with two integer bounds and
 * two callbacks bound to the owner. Unlike the clear actions, it recomputes the reset state on
 * every call.
 */
package app.catalog.settings;

import app.domain.FilterValue;
import app.notification.Intrinsics;
import catalog.TwoTextFieldModel;
import common.Unit;
import functions.Function2;
import parsing.InputValue;

public final class FifthFieldInputHandler implements Function2 {
    /**
     * View model whose battery range supplies the bounds and which the two callbacks are bound to.
     */
    public final CatalogSettingsViewModel owner;
    /**
     * Inputs B through N, forwarded in this order to the reset-state update after each keystroke.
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

    public FifthFieldInputHandler(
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
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the new text and the second the field model. Either having another
        // type throws ClassCastException.
        String newVal = (String) obj;
        TwoTextFieldModel model = (TwoTextFieldModel) obj2;
        Intrinsics.checkNotNullParameter(newVal, "value");
        Intrinsics.checkNotNullParameter(model, "model");
        CatalogSettingsViewModel owner = this.owner;
        FilterValue<Integer> battery = owner.settings.battery;
        // Without a battery range the text is not applied, but the reset state below is still
        // recomputed.
        if (battery != null) {
            // The bounds passed are the current lower battery value and the upper battery limit,
            // both unboxed to int.
            CatalogSettingsViewModel.applyRangeFilterWithLabelsDefaults(owner, newVal, model, battery.current.getMin().intValue(), battery.limit.getMax().intValue(), new app.domain.BoundLambda(owner, 7), new app.bonus.DispatchingAction(owner, 9));
        }
        // Runs on every input, including when the battery range is absent.
        CatalogSettingsViewModel.updateResetEnabled(this.dependencyB, this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF, this.dependencyG, this.dependencyH, this.dependencyI, this.dependencyJ, this.dependencyK, this.dependencyL, this.dependencyM, this.dependencyN);
        // Always returns Unit.
        return Unit.INSTANCE;
    }
}
