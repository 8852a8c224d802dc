/*
 * Captures the eighteen arguments of a ParkingCard.show call and replays it with the given
 * Composer when invoked, returning Unit. The first fifteen are content values of mixed types:
 * booleans, strings, a list, a Modifier, a text style, callbacks, composable lambdas, padding and
 * two longs. The last three ints, end, start and begin, are flag words that invoke converts or
 * forwards.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.composables.ComposableLambda;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.layout.PaddingValues;
import app.text.TextStyle;
import java.util.List;
import parsing.Companion;
import parsing.Composer;

public final class ListItemLambda implements Function2 {

    public final List children;
    public final boolean initialCollapsed;
    public final String collapsible;
    public final Modifier onClick;
    public final String style;
    public final String selectedId;
    public final Function1 buttonModifier;
    public final ComposableLambda content;
    public final boolean contentDescription;
    public final long node;
    public final Function0 padding;
    public final long enabled;
    public final PaddingValues colors;
    public final TextStyle titleTextStyle;
    public final ComposableLambda hasPadding;
    public final int end;
    public final int start;
    public final int begin;

    public ListItemLambda(boolean initialCollapsed, String collapsible, List children, Modifier onClick, TextStyle titleTextStyle, String selectedId, Function1 buttonModifier, String style, Function0 padding, ComposableLambda content, PaddingValues colors, long node, boolean contentDescription, long enabled, ComposableLambda hasPadding, int end, int start, int begin) {
        this.initialCollapsed = initialCollapsed;
        this.collapsible = collapsible;
        this.children = children;
        this.onClick = onClick;
        this.titleTextStyle = titleTextStyle;
        this.selectedId = selectedId;
        this.buttonModifier = buttonModifier;
        this.style = style;
        this.padding = padding;
        this.content = content;
        this.colors = colors;
        this.node = node;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.hasPadding = hasPadding;
        this.end = end;
        this.start = start;
        this.begin = begin;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // end is ORed with 1 before Companion.updateChangedFlags, but start is converted without
        // the OR. For example, end 4 enters as 5, while start 4 enters as 4. begin is passed
        // unchanged as the final argument.
        int updateChangedFlags = Companion.updateChangedFlags(this.end | 1);
        int updateChangedFlags2 = Companion.updateChangedFlags(this.start);
        // The argument order matches the constructor order, with the Composer inserted after
        // hasPadding and before the three flag values. Reordering here would silently swap
        // same-typed strings, booleans or longs.
        ParkingCard.show(this.initialCollapsed, this.collapsible, this.children, this.onClick, this.titleTextStyle, this.selectedId, this.buttonModifier, this.style, this.padding, this.content, this.colors, this.node, this.contentDescription, this.enabled, this.hasPadding, composer, updateChangedFlags, updateChangedFlags2, this.begin);
        return Unit.INSTANCE;
    }
}
