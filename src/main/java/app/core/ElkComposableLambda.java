/*
 * Holds one of two composable bodies and runs the chosen one when invoked with a Composer. The
 * constructor overload decides kind: the String overload sets 0 and renders
 * AbstractSerialCoder.TitleLine, and the ComposableLambdaImpl overload sets 1 and calls e8.b_2.b.
 * The modifier and captured flags are passed along unchanged, apart from flag normalisation.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ElkComposableLambda extends Lambda implements Function2 {

    public final Modifier modifier;

    /**
     * Flags captured at construction; invoke uses these rather than the int it receives.
     */
    public final int changedFlags;

    public final int kind;

    /**
     * A String when kind is 0 and a ComposableLambdaImpl when kind is 1; the casts in invoke
     * depend on this pairing.
     */
    public final Object content;

    public ElkComposableLambda(String content, Modifier modifier2, int i) {
        super(2);
        this.kind = 0;
        this.content = content;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    public ElkComposableLambda(Modifier modifier2, ComposableLambdaImpl content, int i) {
        super(2);
        this.kind = 1;
        this.modifier = modifier2;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0: {
                // Sets the lowest bit of the captured flags and normalises them with
                // updateChangedFlags before the call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                String str = (String) this.content;
                AbstractSerialCoder.TitleLine(changed, composer, modifier, str);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch, so content must be a ComposableLambdaImpl.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.content;
                e8.b_2.b(modifier, composableLambda, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
