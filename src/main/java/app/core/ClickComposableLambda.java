/*
 * Re-renders a stored Click by calling ClickHandler.render with the Composer it is invoked with.
 * The int passed as the second argument is unboxed but not used. The stored value has its lowest
 * bit set before going through updateChangedFlags, so 4 becomes 5.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sid.sdk.ui.models.root.Click;

public final class ClickComposableLambda extends Lambda implements Function2 {
    public final Click element;
    public final int value;

    public ClickComposableLambda(Click click, int i) {
        super(2);
        this.element = click;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
        ClickHandler.render(this.element, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
