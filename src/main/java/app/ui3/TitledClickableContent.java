package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function0;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

public final class TitledClickableContent implements Function2 {
    public final e_2 modifier;
    public final Function0 onClick;
    public final boolean selected;
    public final String title;

    public TitledClickableContent(int changed, e_2 modifier, String title, Function0 onClick, boolean selected) {
        this.title = title;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        TimeSlotPicker.TimeSlotChip(Companion.updateChangedFlags(1), composer, this.modifier, this.title, this.onClick, this.selected);
        return Unit.INSTANCE;
    }
}
