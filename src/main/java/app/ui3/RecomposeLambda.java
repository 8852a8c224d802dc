/*
 * Replays ActionHandler.render with the given composer and a changed value from D0.x1_2.c(1), and
 * ignores the flags argument.
 */
package app.ui3;

import actions.ActionHandler;

public final class RecomposeLambda implements z9.p_2 {

    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        int changedFlags = D0.x1_2.c(1);
        ActionHandler.render(currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
