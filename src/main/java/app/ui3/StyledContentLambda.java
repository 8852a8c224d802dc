/*
 * Replays a LabeledActionButton call with the stored modifier, text, enabled flag, duration and
 * click callback each time it is invoked with a composer.
 */
package app.ui3;

public final class StyledContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final long duration;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The changed argument is discarded; invoke always passes updateChangedFlags(1) and ignores
     * its own flags argument as well.
     */
    public StyledContentLambda(androidx.compose.ui.Modifier modifier, String text, boolean enabled, long duration, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.duration = duration;
        this.onClick = onClick;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        LabeledActionButtonKt.LabeledActionButton(this.modifier, this.text, this.enabled, this.duration, this.onClick, currentComposer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
