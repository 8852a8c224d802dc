/*
 * Replays a HtmlContentSection call with the stored model, radius, tap and long-tap callbacks and
 * modifier whenever it is invoked with a composer.
 */
package app.ui3;

public final class HtmlContentSectionCallWrapper implements kotlin.jvm.functions.Function2 {
    public final HtmlContentModel tab;
    public final float radius;
    public final kotlin.jvm.functions.Function1 onTap;

    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onLongTap;

    /**
     * The changed parameter is accepted but not stored, so every replay uses the fixed value below
     * instead of the caller's bits.
     */
    public HtmlContentSectionCallWrapper(HtmlContentModel htmlContentModel, float radius, kotlin.jvm.functions.Function1 onTap, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onLongTap, int changed) {
        this.tab = htmlContentModel;
        this.radius = radius;
        this.onTap = onTap;
        this.modifier = modifier;
        this.onLongTap = onLongTap;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // The invoke flags argument is ignored too; 3073 always goes through updateChangedFlags,
        // whatever the original call reported.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        HtmlContentSection.HtmlContentSection(this.tab, this.radius, this.onTap, this.modifier,  this.onLongTap, currentComposer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
