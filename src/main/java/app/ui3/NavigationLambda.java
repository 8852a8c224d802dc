/*
 * Captures the arguments of SlotLayouts.TitleBlock: an AnnotatedString, a Modifier, two actions, a
 * two-argument function, PaddingValues and a composable content lambda, plus the changed and
 * defaults ints. When invoked, it replays that call with the given Composer and returns Unit.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class NavigationLambda implements Function2 {

    public final AnnotatedString actions;
    public final Modifier hasPadding;
    public final Function0 navigationIcon;
    /**
     * This Function2 is the same kotlin.jvm.functions.Function2 the class implements. The content
     * field spells out the same interface by its full name.
     */
    public final Function2 modifier;
    public final Function0 subtitle;
    public final PaddingValues title;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    public final int defaults;

    public NavigationLambda(AnnotatedString actions, Modifier hasPadding, Function0 navigationIcon, Function2 modifier, Function0 subtitle, PaddingValues title, ComposableLambda content, int changed, int defaults) {
        this.actions = actions;
        this.hasPadding = hasPadding;
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.title = title;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changed is ORed with 1 before updateChangedFlags, so bit 0 is always set; for example, 0
        // becomes 1 and 2 becomes 3. defaults is forwarded as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SlotLayouts.TitleBlock(this.actions, this.hasPadding, this.navigationIcon, this.modifier, this.subtitle, this.title, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
