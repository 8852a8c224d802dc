/*
 * Replays MapContent.MapScreen with the annotated string in settings, the modifier, the TextStyle
 * in layout, the change callback and the colors map. Index, not flags, supplies the changed word,
 * and flags is forwarded as the last int.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class MapScreenCallWrapper implements Function2 {
    public final Map colors;
    public final int flags;
    public final int index;
    public final TextStyle layout;
    public final Modifier modifier;
    public final Function1 onChange;
    public final AnnotatedString settings;

    public MapScreenCallWrapper(AnnotatedString settings, Modifier modifier, TextStyle layout, Function1 onChange, Map colors, int index, int flags) {
        this.settings = settings;
        this.modifier = modifier;
        this.layout = layout;
        this.onChange = onChange;
        this.colors = colors;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int $this$updateChangedFlags$iv = this.flags;
        // Index gets its lowest bit set before updateChangedFlags, so 4 becomes 5. Flags, copied
        // above, goes in unchanged as the final argument.
        MapContent.MapScreen(this.settings, this.modifier, this.layout, this.onChange, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), $this$updateChangedFlags$iv);
        return Unit.INSTANCE;
    }
}
