/*
 * Replays one SearchField call with seven captured values as a Compose-style (Composer, Int)
 * function, and always passes the same changed mask.
 */
package app.ui3;

public final class SearchFieldCallWrapper implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final androidx.compose.ui.text.input.TextFieldValue icon;
    public final kotlin.jvm.functions.Function1 onClick;


    public final String contentDescription;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;

    /**
     * The changed parameter is accepted but never stored, so whatever callers pass there has no
     * effect on invoke.
     */
    public SearchFieldCallWrapper(String label, androidx.compose.ui.text.input.TextFieldValue icon, kotlin.jvm.functions.Function1 onClick, String contentDescription, kotlin.jvm.functions.Function0 onLongClick, androidx.compose.ui.Modifier modifier, boolean enabled, int changed) {
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The second argument is cast to Integer and discarded, so a non-Integer value there
        // throws ClassCastException.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // This is the fixed constant 1573249. The incoming flags and the constructor's changed
        // value never affect it.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1573249);
        // SearchField gets no defaults mask, and the values go in constructor order, label through
        // enabled.
        SearchDialogKt.SearchField(this.label, this.icon, this.onClick, this.contentDescription, this.onLongClick, this.modifier, this.enabled, currentComposer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
