/*
 * Delays a call to ClientCardKt.showClientCard, passing the stored client, Modifier and checked
 * flag together with the composer. The error field feeds the flags, and imeAction is passed on as
 * the last argument.
 */
package app.client;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Composable lambda wrapper.
 */
public final class TextLambda implements kotlin.jvm.functions.Function2 {

    public final boolean checked;
    public final Client edit;
    public final Modifier modifier;
    public final int error;
    public final int imeAction;

    public TextLambda(Client edit, Modifier modifier, boolean checked, int error, int imeAction) {
        this.edit = edit;
        this.modifier = modifier;
        this.checked = checked;
        this.error = error;
        this.imeAction = imeAction;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit of error is forced on before the conversion, so error 2 becomes 3. The
        // composer and flags go before imeAction in showClientCard's argument list.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.error | 1);
        ClientCardKt.showClientCard(this.edit, this.modifier, this.checked, composer, flags, this.imeAction);
        return Unit.INSTANCE;
    }
}
