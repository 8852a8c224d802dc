/*
 * Captures one scroll section, a long and a content function so that invoking the lambda with a
 * Composer calls ScrollSections.ScrollSectionContent again with them.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sid.sdk.ui.models.root.ELKData;

public final class ScrollSectionContent extends Lambda implements Function2 {

    public final ELKData.ScrollSection section;

    public final long timeoutMillis;

    public final Function2 content;

    public final int changedFlags;

    public ScrollSectionContent(ELKData.ScrollSection scrollSection, long j, Function2 function2, int i) {
        super(2);
        this.section = scrollSection;
        this.timeoutMillis = j;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the captured flags and normalises them with updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ELKData.ScrollSection scrollSection = section;
        long j = timeoutMillis;
        Function2 function2 = content;
        // The captured values go back in the order the constructor took them, followed by the
        // Composer and the flags.
        ScrollSections.ScrollSectionContent(scrollSection, j, function2, composer, changed);
        return Unit.INSTANCE;
    }
}
