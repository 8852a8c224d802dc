package app.client;

import D0.x1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;

import app.dialog.ScaleComponentKt;
import app.parking.screen.ServiceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Composable lambda wrapper.
 */
public final class ButtonLambda implements kotlin.jvm.functions.Function2 {

    /**
     * kind is fixed by the constructor used: 0 icon label, 1 section header, 2 scale component.
     */
    public final int index;
    public final Object label;
    public final e_2 modifier;
    public final int kind;

    public ButtonLambda(String label, e_2 modifier, int index) {
        this.kind = 0;
        this.label = label;
        this.modifier = modifier;
        this.index = index;
    }

    public ButtonLambda(int index, int changed, e_2 modifier, String label) {
        this.kind = 1;
        this.index = index;
        this.label = label;
        this.modifier = modifier;
    }

    /**
     * Here label holds the Function1 rather than a String. invoke casts it back only for kind 2,
     * so the kind and the stored type must stay paired.
     */
    public ButtonLambda(e_2 modifier, int index, Function1 onNext, int padding) {
        this.kind = 2;
        this.modifier = modifier;
        this.index = index;
        this.label = onNext;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            // Kind 0 lands here. index gets its low bit forced on before use, so 4 becomes 5.
            default: {
                int flags = x1_2.c(this.index | 1);
                ImageLabelKt.showIconLabel(flags, composer, this.modifier, (String)this.label);
                break;
            }
            case 1: {
                int flags = x1_2.c(7);
                String label = (String)this.label;
                e_2 modifier = this.modifier;
                ServiceScreenKt.SectionHeader(this.index, flags, composer, modifier, label);
                break;
            }
            case 2: {
                int flags = x1_2.c(7);
                e_2 modifier = this.modifier;
                int index = this.index;
                Function1 label2 = (Function1)this.label;
                ScaleComponentKt.ScaleComponent(modifier, index, label2, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
