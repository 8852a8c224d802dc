/*
 * Delays a call to VehicleItemKt.showItem until a composer is supplied. The stored vehicle item,
 * the checked and visible flags, the callback and the Modifier are passed on unchanged.
 */
package app.client;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable lambda wrapper.
 */
public final class CardLambda implements kotlin.jvm.functions.Function2 {

    public final boolean checked;
    public final Function0 root;
    public final VehicleItemModel modifier;
    public final boolean visible;
    public final Modifier padding;

    /**
     * modifier is the VehicleItemModel here, and padding is the Modifier passed on.
     */
    public CardLambda(VehicleItemModel modifier, boolean checked, Function0 root, Modifier padding, boolean visible, int showEdit) {
        this.modifier = modifier;
        this.checked = checked;
        this.root = root;
        this.padding = padding;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flags come from a fixed constant rather than from the second argument, and showItem
        // also gets a trailing 0 after them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        Modifier padding = this.padding;
        // The order must match showItem's parameters: the model first, the Modifier held in
        // padding fourth, then visible before the composer.
        VehicleItemKt.showItem(this.modifier, this.checked, this.root, padding, this.visible, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
