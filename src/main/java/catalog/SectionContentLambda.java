/*
 * Forwards a TwoTextFieldModel, two Function2 and two Function1 callbacks and a modifier to
 * TwoTextFieldScreen.Content, then appends the Composer and updateChangedFlags(196609). state and
 * content share the Function2 type, as header and onSelect share Function1, so swapping either
 * pair would still compile. Each such swap would route values to the other parameter.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final TwoTextFieldModel model;
    public final Function2 state;
    public final Function1 header;
    public final Function2 content;
    public final Function1 onSelect;
    public final Modifier modifier;

    public SectionContentLambda(TwoTextFieldModel model, Function2 state, Function1 header, Function2 content, Function1 onSelect, Modifier modifier, int flags) {
        this.model = model;
        this.state = state;
        this.header = header;
        this.content = content;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // A fixed constant that the caller's Integer does not change.
        int changed = RecomposeScopeImplKt.updateChangedFlags(196609);
        Modifier modifier = this.modifier;
        Function1 onSelect = this.onSelect;
        TwoTextFieldScreen.Content(
                this.model,
                this.state,
                this.header,
                this.content,
                onSelect,
                modifier,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
