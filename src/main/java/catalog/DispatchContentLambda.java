/*
 * One Function2 class serves two composables, chosen by kind. The first constructor sets kind 0
 * and stores a String title with a Function0. The second sets kind 1 and stores a ColorFilterModel
 * with a NavigationLambda. invoke casts value and onChipClick back to those types and calls
 * ParametersSection or SwatchSection, each with its own constant changed value. The fields are
 * typed Object and Function so both shapes fit in one class.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.lambdas.NavigationLambda;
import app.ui3.ColorFilterModel;
import app.ui3.SelectorScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchContentLambda implements Function2 {
    /**
     * Selects the invoke branch. Only 0 and 1 are ever assigned, and any nonzero value falls into
     * the SwatchSection branch.
     */
    public final int kind;
    public final Object value;
    public final boolean singleSelect;
    public final Function onChipClick;
    public final Modifier modifier;

    // kind 0 renders the parameters section, kind 1 the swatch section
    public DispatchContentLambda(int flags, Modifier modifier, String title, Function0 onClick, boolean singleChoice) {
        // In this branch value holds a String and onChipClick a Function0, which the kind 0 case
        // casts back.
        this.kind = 0;
        this.value = title;
        this.singleSelect = singleChoice;
        this.onChipClick = onClick;
        this.modifier = modifier;
    }

    public DispatchContentLambda(ColorFilterModel colorFilterModel, NavigationLambda navigationLambda, Modifier modifier, boolean singleChoice, int flags) {
        this.kind = 1;
        this.value = colorFilterModel;
        this.onChipClick = navigationLambda;
        this.modifier = modifier;
        this.singleSelect = singleChoice;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Composer composer0 = (Composer) arg1;
                ((Integer) arg2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(3073);
                Function0 function0 = (Function0) this.onChipClick;
                ParametersSectionKt.ParametersSection(i, composer0, this.modifier, (String) this.value, function0, this.singleSelect);
                return Unit.INSTANCE;

            // These casts hold only for instances from the ColorFilterModel constructor, since
            // kind 0 never reaches this branch.
            default:
                Composer composer1 = (Composer) arg1;
                ((Integer) arg2).intValue();
                int j = RecomposeScopeImplKt.updateChangedFlags(385);
                SelectorScreenKt.SwatchSection((ColorFilterModel) this.value, (NavigationLambda) this.onChipClick, this.modifier, this.singleSelect, composer1, j);
                return Unit.INSTANCE;
        }
    }
}
