/*
 * Captures the arguments of one ComposeHelpers.Spinner call so that invoking the lambda with a
 * Composer calls Spinner again with the same values. The int passed in at invoke time is ignored;
 * the captured flags are normalised instead.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ElkScreenContent extends Lambda implements Function2 {

    public final String title;

    public final Modifier modifier;

    public final c0.Z_2 state;

    public final b1.b_2 colors;

    public final c0.B_2 actions;

    public final long timeoutMillis;

    public final int flags;

    public final int changedFlags;

    /**
     * Parameters arrive in Spinner's own order (modifier, long, string, colors, int, action list,
     * state holder), which differs from field order; invoke passes them back in that order.
     */
    public ElkScreenContent(Modifier modifier, long j, String str, b1.b_2 colors, int i, c0.B_2 actionList, c0.Z_2 stateHolder, int i2) {
        super(2);
        this.modifier = modifier;
        this.timeoutMillis = j;
        this.title = str;
        this.colors = colors;
        this.flags = i;
        this.actions = actionList;
        this.state = stateHolder;
        this.changedFlags = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the captured flags and normalises them before calling Spinner.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        long j = this.timeoutMillis;
        String str = this.title;
        b1.b_2 colors = this.colors;
        int i = this.flags;
        c0.B_2 actionList = this.actions;
        c0.Z_2 stateHolder = this.state;
        // Composer and normalised flags go after the captured values, as Spinner expects.
        ComposeHelpers.Spinner(modifier, j, str, colors, i, actionList, stateHolder, composer, changed);
        return Unit.INSTANCE;
    }
}
