/*
 * Saves the arguments of a list section call so that ListSectionComposables.renderSection can be
 * replayed with them. invoke reads a Composer, discards the value of the int argument and sets bit
 * 0 of the stored mask. It then forwards the section, modifier, four colors and content in the
 * order they were stored.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.lang.Unit;
import app.notification.Lambda1Base;
import parsing.Companion;
import parsing.Composer;
import sid.sdk.ui.models.root.ELKData;

public final class ListSectionContent extends Lambda1Base implements Function2 {
    public final Function2 content;
    public final ELKData.ListSection section;
    public final Modifier modifier;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    /**
     * The change mask from the original call; replay ORs in 1, so 4 becomes 5.
     */
    public final int changed;

    public ListSectionContent(ELKData.ListSection listSection, Modifier modifier2, long j, long j2, long j3, long j4, Function2 function2, int i) {
        super(2);
        this.section = listSection;
        this.modifier = modifier2;
        this.color1 = j;
        this.color2 = j2;
        this.color3 = j3;
        this.color4 = j4;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number)obj2).intValue();
        // The mask is recomputed on each invoke from the unchanged field, so repeated replays all
        // start from the same stored value.
        int i = Companion.updateChangedFlags(this.changed | 1);
        ELKData.ListSection listSection = this.section;
        long j2 = this.color4;
        Function2 function2 = this.content;
        ListSectionComposables.renderSection(listSection, this.modifier, this.color1, this.color2, this.color3, j2, function2, composer, i);
        return Unit.INSTANCE;
    }
}
