/*
 * Replays UploadingImageRowKt.UploadingImageRow with eleven captured arguments: items, style,
 * title, three callbacks, modifier, width, height, label and the enabled flag. Three int words
 * follow the Composer. Changed and changed1 both pass through updateChangedFlags on each invoke,
 * but only changed gets its lowest bit set first. Defaults is passed exactly as stored.
 */
package app.ui3;

import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemListContent implements Function2 {
    public final List items;
    public final int style;
    public final String title;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 onSelect;
    public final Modifier modifier;
    public final int width;
    public final float height;
    public final Function1 label;
    public final boolean enabled;
    /**
     * First changed word; invoke sets its lowest bit, so 0 becomes 1 before conversion.
     */
    public final int changed;
    /**
     * Second changed word, converted by updateChangedFlags with no bit added.
     */
    public final int changed1;
    /**
     * Passed as the final argument of UploadingImageRow with no conversion at all.
     */
    public final int defaults;

    public ItemListContent(List items, int style, String title, Function1 onClick, Function1 onLongClick, Function0 onSelect, Modifier modifier, int width, float height, Function1 label, boolean enabled, int changed, int changed1, int defaults) {
        this.items = items;
        this.style = style;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.label = label;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int $this$updateChangedFlags$iv = this.changed | 1;
        int $this$updateChangedFlags$iv2 = RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv);
        int $this$updateChangedFlags$iv3 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        UploadingImageRowKt.UploadingImageRow(this.items, this.style, this.title, this.onClick, this.onLongClick, this.onSelect, this.modifier, this.width, this.height, this.label, this.enabled, composer, $this$updateChangedFlags$iv2, $this$updateChangedFlags$iv3, this.defaults);
        return Unit.INSTANCE;
    }
}
