/*
 * Adapts two composable calls to the Function2 shape that takes a Composer and an Integer. Kind 0
 * renders a barrier item and kind 1 renders a catalog label button, each from the fields captured
 * at construction.
 */
package app.blockpost;

import androidx.compose.ui.Modifier;
import catalog.CatalogLabelButton;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final Function0 callback;
    public final Modifier modifier;
    public final boolean flag;

    // Constructor for BarrierItem (kind 0)
    public ComposeActionLambda(BarrierModel data, Function0 callback, Modifier modifier, boolean flag, int kind) {
        this.kind = 0;
        this.data = data;
        this.callback = callback;
        this.modifier = modifier;
        this.flag = flag;
    }

    // Constructor for renderLabelButton (kind 1)
    public ComposeActionLambda(int kind, Modifier modifier, String data, Function0 callback, boolean enabled) {
        // This constructor also ignores the kind argument and fixes kind at 1. data holds the
        // button label and flag holds the enabled state.
        this.kind = 1;
        this.data = data;
        this.flag = enabled;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object a, final Object b) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                // The changed mask comes from the fixed value 385, not from the caller's integer.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                BlockPostCards.BarrierItem((BarrierModel)data, callback, this.modifier, this.flag, composer, changed);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, and in practice that is 1. Its changed mask is
            // built from 3073.
            default: {
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                final int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                CatalogLabelButton.INSTANCE.renderLabelButton((String) data, flag, callback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
