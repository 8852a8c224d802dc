/*
 * Replays SlotLayouts.EmployeeParkingContent when invoked with a Composer and returns Unit. It
 * passes a title string, a Modifier.Companion, two actions, two composable lambdas and
 * PaddingValues. Its function, lambda, padding, Composer and flag types come from app.functions,
 * app.composables, app.layout and parsing.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.composables.ComposableLambda;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.layout.PaddingValues;
import parsing.Companion;
import parsing.Composer;

public final class TitledContentLambda implements Function2 {

    public final ComposableLambda content;
    public final String title;
    public final Function0 modifier;
    public final ComposableLambda contentDescription;
    public final Function0 onClick;
    /**
     * trailingIcon holds the changed bits, and defaults supplies the final flag argument. Neither
     * is passed as a content value.
     */
    public final int trailingIcon;
    public final Modifier.Companion enabled;
    public final PaddingValues titleContent;
    public final int defaults;

    public TitledContentLambda(String title, Modifier.Companion enabled, Function0 modifier, ComposableLambda contentDescription, Function0 onClick, PaddingValues titleContent, ComposableLambda content, int trailingIcon, int defaults) {
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.titleContent = titleContent;
        this.content = content;
        this.trailingIcon = trailingIcon;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // trailingIcon | 1 goes through Companion.updateChangedFlags, so 2 enters as 3 and 3 stays
        // 3.
        int updateChangedFlags = Companion.updateChangedFlags(this.trailingIcon | 1);
        // The arguments follow constructor order, with the Composer inserted before the two flag
        // values.
        SlotLayouts.EmployeeParkingContent(this.title, this.enabled, this.modifier, this.contentDescription, this.onClick, this.titleContent, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
