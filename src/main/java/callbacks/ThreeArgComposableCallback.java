/*
 * Adapts four composable functions to a two-argument callback: invoke casts the first argument to
 * the compose context, computes change flags with ChangeFlags.update(1) and calls the function for
 * the stored kind with the three stored values cast to its parameter types. The selection-screen
 * constructor fixes kind 2, while the other takes the kind from its last int and stores the
 * function marker in first and the state in third.
 */
package callbacks;

import core.Done;

import runtime.ChangeFlags;

/** Two-argument composable callback whose target is chosen by {@code kind}. */
public final class ThreeArgComposableCallback implements fn.Action2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 2, the branch that casts these three values back to the same types.
     */
    public ThreeArgComposableCallback(selectionui.SelectionUiState first, fn.Action0 second, androidx.compose.ui.e_2 modifier, int i) {
        kind = 2;
        this.first = first;
        this.second = second;
        third = modifier;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        // The cast happens before the switch, so a first argument that is not a composer fails for
        // every kind.
        runtime.ComposeContext composer = (runtime.ComposeContext) o1;
        switch (kind) {
            case 0:
                {
                    int flags = ChangeFlags.update(1);
                    fn.Action1 first = (fn.Action1) this.first;
                    DialogState third = (DialogState) this.third;
                    Screens.dialog((fn.Action0) this.second, first, third, composer, flags);
                    return Done.INSTANCE;
                }
            case 1:
                {
                    int flags = ChangeFlags.update(1);
                    // The action stored in second is passed ahead of the one-argument callback
                    // stored in first.
                    panel.PanelScreen.content((fn.Action0) this.second, (fn.Action1) this.first, (panel.PanelState) third, composer, flags);
                    return Done.INSTANCE;
                }
            case 2:
                {
                    int flags = ChangeFlags.update(1);
                    fn.Action0 second = (fn.Action0) this.second;
                    androidx.compose.ui.e_2 third = (androidx.compose.ui.e_2) this.third;
                    selection.SelectionScreen.content((selectionui.SelectionUiState) this.first, second, third, composer, flags);
                    return Done.INSTANCE;
                }
            // Any kind other than 0, 1 or 2 draws the sheet content.
            default:
                {
                    int flags = ChangeFlags.update(1);
                    fn.Action0 first = (fn.Action0) this.first;
                    sheet.SheetState third = (sheet.SheetState) this.third;
                    sheet.SheetScreens.content((fn.Action0) this.second, first, third, composer, flags);
                    return Done.INSTANCE;
                }
        }
    }

    /**
     * The last int becomes the kind; the marker goes into first and the state into third, which
     * branches 0, 1 and the default cast to their own action and state types.
     */
    public ThreeArgComposableCallback(fn.Action0 action, core.FunctionMarker function, base.UiState state, int i, int i1) {
        kind = i1;
        second = action;
        first = function;
        third = state;
    }
}
