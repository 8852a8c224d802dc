/*
 * Holds a title, a subtitle and two actions. When invoked with a Composer, it renders
 * ContactEditScreen.INSTANCE.EditContactScreen with those four values and returns Unit.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentInvoker implements Function2 {

    public final String title;
    public final String subtitle;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ContentInvoker(String title, String subtitle, Function0 firstAction, Function0 secondAction, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags passed on are built as updateChangedFlags(1), not from the caller's unboxed
        // changedObject. The unboxing still throws ClassCastException if the second argument is
        // not an Integer.
        ContactEditScreen.INSTANCE.EditContactScreen(this.title, this.subtitle, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
