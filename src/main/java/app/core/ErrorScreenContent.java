/*
 * Holds the arguments of one TextComposables.ErrorScreen call and repeats that call each time it
 * is invoked with a composer, ignoring the second, integer argument. Before calling, it sets bit 0
 * of the stored flags and passes the result through D0.x1_2.c. text, modifier, showDetails and
 * onTextLayout are passed unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorScreenContent extends Lambda implements Function2 {

    public final Function1 onTextLayout;
    public final int flags;
    public final androidx.compose.ui.e_2 modifier;
    public final boolean showDetails;
    public final String text;

    public ErrorScreenContent(String text, androidx.compose.ui.e_2 modifier, boolean showDetails, Function1 onTextLayout, int flags) {
        super(2);

        this.text = text;
        this.modifier = modifier;
        this.showDetails = showDetails;
        this.onTextLayout = onTextLayout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Number) obj2).intValue();
        int updatedFlags = D0.x1_2.c(this.flags | 1);
        androidx.compose.ui.e_2 modifier = this.modifier;
        boolean showDetails = this.showDetails;
        Function1 onTextLayout = this.onTextLayout;
        TextComposables.ErrorScreen(text, modifier, showDetails, onTextLayout, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
