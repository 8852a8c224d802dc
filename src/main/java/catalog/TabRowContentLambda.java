/*
 * Calls CatalogSelectionField.renderSelectionField with the stored selection model, boolean, two
 * Function0 callbacks and modifier, followed by the Composer and updateChangedFlags(24577). event
 * and action have the same type and are passed third and fourth in that order.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabRowContentLambda implements Function2 {
    public final CatalogSelectionModel tabState;
    public final boolean value;
    public final Function0 event;
    public final Function0 action;
    public final Modifier modifier;

    public TabRowContentLambda(CatalogSelectionModel tabState, boolean value, Function0 event, Function0 action, Modifier modifier, int flags) {
        this.tabState = tabState;
        this.value = value;
        this.event = event;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // A constant, independent of the Integer passed to invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
        Function0 action = this.action;
        Modifier modifier = this.modifier;
        CatalogSelectionField.renderSelectionField(this.tabState, this.value, this.event, action, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
