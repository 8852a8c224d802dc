/*
 * Replays SelectorItemsKt.SwatchItem for one MenuBlockModel.Item with its click handler, modifier,
 * selected flag and composable content. Each invoke hands over the Composer, a changed word and a
 * trailing zero.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SwatchItemCallWrapper implements Function2 {
    public final Function2 content;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean selected;
    public final MenuBlockModel.Item state;

    public SwatchItemCallWrapper(MenuBlockModel.Item state, Function0 onClick, Modifier modifier, boolean selected, Function2 content, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The changed word is updateChangedFlags applied to the constant 1 on every replay; no
        // field contributes to it.
        SelectorItemsKt.SwatchItem(this.state, this.onClick, this.modifier, this.selected, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
