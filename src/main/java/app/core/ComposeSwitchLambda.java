/*
 * Two-way composable callback chosen by the stored class id: id 0 renders a ValueText, and any
 * other id renders a ComposableContainer. Both branches set the lowest bit of the stored flags and
 * pass the result through updateChangedFlags. Both ignore the int second argument.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.layout.ComposableContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeSwitchLambda extends Lambda implements Function2 {
    public final int $r8$classId;
    public final Object action;
    public final Object content;
    public final int flags;

    /**
     * Argument order differs from field order: the third parameter is the class id and the last is
     * the action. So new ComposeSwitchLambda("x", 6, 0, Modifier.Companion) calls ValueText("x",
     * Companion) with flags updateChangedFlags(7).
     */
    public ComposeSwitchLambda(Object obj, int i, int i2, Object obj2) {
        super(2);
        this.$r8$classId = i2;
        this.content = obj;
        this.action = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AbstractSerialCoder.ValueText((String) this.content, (Modifier.Companion) this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposableContainer.render((Modifier) this.content, (Function2) this.action, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
