/*
 * Acts as an options callback for navigation. Kind 0 makes a navigate call pop the back stack up
 * to and including the Splash route. Any other kind only checks that its String argument is
 * non-null and does nothing more.
 */
package ui.splash;

import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavOptionsInitializer implements Function1 {

    public final int kind;

    public NavOptionsInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // The settings go first onto a separate PopUpToBuilder and are then copied into
                // the one that popUpTo supplies. saveState is never set here, so the builder's
                // default is what gets copied.
                PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
                popUpToBuilder.setInclusive(true);
                navigate.popUpTo(Reflection.getOrCreateKotlinClass(Splash.class), popUpTo -> {
                    popUpTo.setInclusive(popUpToBuilder.getInclusive());
                    popUpTo.setSaveState(popUpToBuilder.getSaveState());
                    return Unit.INSTANCE;
                });
                break;
            case 1:
                // A null argument throws; otherwise kinds 1 and above have no effect.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                break;
        }
        return Unit.INSTANCE;
    }
}
