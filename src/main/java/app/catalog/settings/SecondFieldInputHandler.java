/*
 * Reacts to new text typed for the volume range input. invoke receives the text and the field
 * model and, if the filter has a volume range, passes them to
 * CatalogSettingsViewModel.applyRangeFilterWithLabels. Along with them go the current lower volume
 * value, the upper volume limit, two owner-bound callbacks and three owner-method formatters. It
 * then recomputes the reset state on every call, whether or not a volume range was present.
 */
package app.catalog.settings;

import app.domain.FilterValue;
import app.notification.Intrinsics;
import catalog.TwoTextFieldModel;
import common.Unit;
import functions.Function2;
import parsing.InputValue;

public final class SecondFieldInputHandler implements Function2 {
    /**
     * View model that supplies the volume range and is bound into every callback passed on.
     */
    public final CatalogSettingsViewModel owner;
    /**
     * Inputs B through N, forwarded in this order to the reset-state update after each edit.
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

    public SecondFieldInputHandler(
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
    public final Object invoke(Object obj, Object obj2) {
        // The text comes first and the model second. A mismatch in either type throws
        // ClassCastException.
        String newVal = (String) obj;
        TwoTextFieldModel model = (TwoTextFieldModel) obj2;
        Intrinsics.checkNotNullParameter(newVal, "value");
        Intrinsics.checkNotNullParameter(model, "model");
        CatalogSettingsViewModel owner = this.owner;
        FilterValue<Integer> volume = owner.settings.volume;
        // Without a volume range the typed text is not applied at all.
        if (volume != null) {
            // The three trailing objects wrap the owner's formatFloat, formatFloatStringToInt and
            // formatIntToFloatString by name, so text and integer forms of the volume are
            // converted by the owner's own methods.
            CatalogSettingsViewModel.applyRangeFilterWithLabels(newVal, model, volume.current.getMin().intValue(), volume.limit.getMax().intValue(), new app.bonus.SwitchLambda(owner, 4), new app.domain.BoundThunk(owner, 3), new app.lambdas.ActionDispatcher(1, owner, CatalogSettingsViewModel.class, "formatFloat", "formatFloat(Ljava/lang/String;)Ljava/lang/String;", 0, 11), new app.ui.actions.ActionRouter(1, owner, CatalogSettingsViewModel.class, "formatFloatStringToInt", "formatFloatStringToInt(Ljava/lang/String;)I", 0, 8), new app.camera.ActionLambda(1, owner, CatalogSettingsViewModel.class, "formatIntToFloatString", "formatIntToFloatString(I)Ljava/lang/String;", 0, 9));
        }
        // Reached on both paths, so the reset state follows every keystroke.
        CatalogSettingsViewModel.updateResetEnabled(this.dependencyB, this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF, this.dependencyG, this.dependencyH, this.dependencyI, this.dependencyJ, this.dependencyK, this.dependencyL, this.dependencyM, this.dependencyN);
        // Always returns Unit.
        return Unit.INSTANCE;
    }
}
