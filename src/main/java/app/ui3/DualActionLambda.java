/*
 * One class serves two composable calls, chosen by the variant each constructor sets. Variant 0
 * renders SlotLayouts.SlotColumn from three ComposableLambda values and a Modifier. Variant 1
 * renders DialogsKt.ConfirmationDialog from two actions and two strings. The four Object fields
 * are shared by both variants, so their names do not describe their contents, and each branch
 * casts them back to the types its constructor stored.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DualActionLambda implements Function2 {

    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final int variant;
    public final int changed;
    public final int defaults;

    public DualActionLambda(ComposableLambda first, Modifier modifier, ComposableLambda second, ComposableLambda third, int changed, int defaults) {
        this.variant = 0;
        this.first = first;
        // In variant 0 the Modifier is stored in fourth, not second. invoke casts fourth back to
        // Modifier and passes it as SlotColumn's second argument.
        this.fourth = modifier;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    public DualActionLambda(Function0 first, String second, String third, Function0 fourth, int changed, int defaults) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Both branches pass updateChangedFlags(changed | 1) and the stored defaults. Any variant
        // other than 0, not only 1, takes the dialog path.
        switch (this.variant) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SlotLayouts.SlotColumn((kotlin.jvm.functions.Function2) this.first, (Modifier) this.fourth, (kotlin.jvm.functions.Function3) this.second, (kotlin.jvm.functions.Function2) this.third, composer, updateChangedFlags, this.defaults);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DialogsKt.ConfirmationDialog((Function0) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, composer, updateChangedFlags2, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
