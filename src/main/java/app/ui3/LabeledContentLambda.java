/*
 * Replays EmployeeContactsSection.show when invoked with a Composer and returns Unit from
 * app.core. It passes three strings, a Modifier, a list, a long, a BonusDefaults and two ints. Its
 * function, Composer and flag types come from app.functions and parsing, not the Kotlin and
 * Compose packages used by the other call wrappers in this package.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.core.Unit;
import app.functions.Function2;
import app.theme.BonusDefaults;
import java.util.List;
import parsing.Companion;
import parsing.Composer;

public final class LabeledContentLambda implements Function2 {

    public final BonusDefaults end;
    public final List icon;
    public final int hasTitle;
    public final int bottom;
    public final Modifier content;
    public final String endContent;
    public final long tint;
    public final String iconResId;
    public final String begin;

    public LabeledContentLambda(String iconResId, String begin, String endContent, Modifier content, List icon, long tint, BonusDefaults end, int hasTitle, int bottom) {
        this.iconResId = iconResId;
        this.begin = begin;
        this.endContent = endContent;
        this.content = content;
        this.icon = icon;
        this.tint = tint;
        this.end = end;
        this.hasTitle = hasTitle;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // hasTitle serves as the changed bits: it is ORed with 1, so 4 becomes 5, and then passed
        // through Companion.updateChangedFlags. bottom goes unchanged into the final argument
        // slot.
        int updateChangedFlags = Companion.updateChangedFlags(this.hasTitle | 1);
        EmployeeContactsSection.show(this.iconResId, this.begin, this.endContent, this.content, this.icon, this.tint, this.end, composer, updateChangedFlags, this.bottom);
        return Unit.INSTANCE;
    }
}
