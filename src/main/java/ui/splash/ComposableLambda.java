/*
 * Each call draws one composable chosen by kind and passes the stored action to it as its
 * callback. The Composer arrives as the first argument. The second argument holds the incoming
 * changed flags; it is read, but the callee receives flags built by updateChangedFlags from a
 * fixed constant instead. Any kind other than 0 and 1 takes the icon-button branch.
 */
package ui.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.premium.MSOUIState;
import app.premium.ProgramScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui3.IconTextButtons;

/**
 * Composable content picked by kind: 0 the animated splash logo, 1 the MSO state content, 2 an
 * icon text button. value is cast per kind, so it must match the kind.
 */
public final class ComposableLambda implements Function2 {

    public final int kind;

    public final Object value;

    public final Function0 action;

    /**
     * The first argument is not stored; kind picks the branch, and value must match it.
     */
    public ComposableLambda(int reserved, int kind, Object value, Function0 action) {
        this.kind = kind;
        this.value = value;
        this.action = action;
    }

    /**
     * Builds the icon-button variant: kind is fixed to 2 and the modifier is kept as value.
     */
    public ComposableLambda(int reserved, Modifier modifier, Function0 action) {
        this.kind = 2;
        this.action = action;
        this.value = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SplashKt.SplashComponent((EmployeeListState) this.value, this.action, composer, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ProgramScreensKt.StateContent((MSOUIState) this.value, this.action, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) changedObj).intValue();
                // The icon button gets flags built from 7, where the other two branches use 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                IconTextButtons.IconTextButton(this.action, (Modifier) this.value, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
