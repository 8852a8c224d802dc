/*
 * Wraps three composable calls as the two-argument composer callback. Each constructor fixes a
 * kind and the values to pass, and invoke casts the shared fields back and forwards them with the
 * composer. Kind 0 shows an icon label, kind 1 a service-screen section header and kind 2 a scale
 * component. The label field holds a String for kinds 0 and 1 but a Function1 for kind 2.
 */
package app.client;

import D0.x1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dialog.ScaleComponentKt;
import app.parking.screen.ServiceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Composable lambda wrapper.
 */
public final class ButtonLambda implements kotlin.jvm.functions.Function2 {

    public final int index;
    public final Object label;
    public final Modifier modifier;
    /**
     * Selects the branch in invoke and is set only by the constructor. Any value other than 1 or 2
     * takes the icon-label path.
     */
    public final int kind;

    public ButtonLambda(String label, Modifier modifier, int index) {
        this.kind = 0;
        this.label = label;
        this.modifier = modifier;
        this.index = index;
    }

    public ButtonLambda(int index, int changed, Modifier modifier, String label) {
        this.kind = 1;
        this.index = index;
        this.label = label;
        this.modifier = modifier;
    }

    public ButtonLambda(Modifier modifier, int index, Function1 onNext, int padding) {
        this.kind = 2;
        this.modifier = modifier;
        this.index = index;
        this.label = onNext;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The second argument must be a non-null Integer, or the cast and unboxing below throw
        // before anything is drawn.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            default: {
                // Only the icon-label path feeds the stored index into the flags, with its lowest
                // bit forced on: index 4 becomes 5, and index 5 stays 5.
                int flags = x1_2.c(this.index | 1);
                ImageLabelKt.showIconLabel((String)this.label, this.modifier, composer, flags);
                break;
            }
            case 1: {
                // Here index goes to SectionHeader as its first argument, and the flags come from
                // a fixed constant instead.
                int flags = x1_2.c(7);
                String label = (String)this.label;
                Modifier modifier = this.modifier;
                ServiceScreenKt.SectionHeader(this.index, label, modifier, composer, flags);
                break;
            }
            case 2: {
                int flags = x1_2.c(7);
                Modifier modifier = this.modifier;
                int index = this.index;
                Function1 label2 = (Function1)this.label;
                ScaleComponentKt.ScaleComponent(modifier, index, label2, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
