/*
 * Handles a clear request for the right text field of the two-field power range input. invoke acts
 * only when the right field carries an error: it removes the error, empties the right text, then
 * swaps the owner's filter for a copy whose power range went through
 * CommonUtils.withMaxFromBounds. The thirteen stored inputs are handed to
 * CatalogSettingsViewModel.updateResetEnabled afterwards. The left field of the model is never
 * read or written.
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

public final class ClearFirstFieldAction implements Function1 {
    /**
     * View model holding the settings filter that this action reads and reassigns.
     */
    public final CatalogSettingsViewModel owner;
    /**
     * Inputs B through N are not read here. They are kept only so they can be forwarded, in
     * declaration order, to the reset-state update.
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

    /**
     * Stores the owner and the thirteen inputs exactly as given, with no null checks.
     */
    public ClearFirstFieldAction(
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
        // Function1 delivers an Object, so a non-TwoTextFieldModel argument throws
        // ClassCastException at this cast.
        TwoTextFieldModel model = (TwoTextFieldModel) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        MutableState rightError = model.rightError;
        // The right error acts as the trigger. A right field without an error leaves everything as
        // it is, including the reset state.
        if (rightError.getValue() != null) {
            rightError.setValue(null);
            // The error is cleared before the text is emptied, so both right-hand states end up
            // reset together.
            model.rightText.setValue("");
            CatalogSettingsViewModel owner = this.owner;
            CatalogFilter filter = owner.settings;
            // The power range is read from the current settings before the copy, so the copy is
            // built from the value in place when the clear began.
            FilterValue<Integer> power = filter.power;
            // only the power range is replaced, the mask keeps every other field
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
                null,
                power != null ? CommonUtils.withMaxFromBounds(power) : null,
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
                33553919);
            // Skipped entirely when there was no error to clear, so an idle clear never recomputes
            // the reset state.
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
        // Returns Unit on both paths.
        return Unit.INSTANCE;
    }
}
