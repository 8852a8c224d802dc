/*
 * Wraps two composables as one Function2. The constructor taking a Vehicle sets kind 0 and draws
 * the vehicle info. The constructor taking a Modifier and a Function0 sets kind 1 and draws the
 * firework animation. Both branches build their flags from foreground and pass color as the
 * trailing argument, while onDismiss holds either the Vehicle or the callback.
 */
package app.client;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui3.FireworkAnimationComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable lambda wrapper.
 */
public final class ToolbarLambda implements kotlin.jvm.functions.Function2 {

    public final Object onDismiss;
    public final Modifier modifier;
    /**
     * Used in both branches with its lowest bit set before conversion, so foreground 0 and
     * foreground 1 both give 1.
     */
    public final int foreground;
    public final int color;
    public final int kind;

    public ToolbarLambda(Vehicle root, Modifier modifier, int foreground, int color) {
        this.kind = 0;
        this.onDismiss = root;
        this.modifier = modifier;
        this.foreground = foreground;
        this.color = color;
    }

    public ToolbarLambda(Modifier modifier, Function0 onSave, int foreground, int color) {
        this.kind = 1;
        this.modifier = modifier;
        this.onDismiss = onSave;
        this.foreground = foreground;
        this.color = color;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            // Any kind other than 1 takes this path and casts onDismiss to Vehicle. That cast
            // succeeds only for objects built by the first constructor.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.foreground | 1);
                VehicleInfoKt.showInfo((Vehicle)this.onDismiss, this.modifier, composer, flags, this.color);
                break;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.foreground | 1);
                Function0 onSave = (Function0)this.onDismiss;
                FireworkAnimationComponentKt.FireworkAnimationComponent(this.modifier, onSave, composer, flags, this.color);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
