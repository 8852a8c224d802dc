/*
 * Zero-argument action that clears focus and then submits the current search text through
 * onQueryChanged. Both switch branches run the same steps, so the variant value does not change
 * behavior.
 */
package ui.inventory.list;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RefreshAction implements Function0 {
    public final int variant;
    public final FocusManager refreshState;
    public final Function1 onQueryChanged;
    public final MutableState searchText;

    public RefreshAction(FocusManager refreshState, Function1 onQueryChanged,
                         MutableState searchText, int i) {
        this.variant = i;
        this.refreshState = refreshState;
        this.onQueryChanged = onQueryChanged;
        this.searchText = searchText;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Passing true clears focus even if a focused component has captured it.
                refreshState.clearFocus(true);
                // The value is read when the action runs, so the query sent is the text at that
                // moment, not at construction.
                Object value = searchText.getValue();
                onQueryChanged.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                refreshState.clearFocus(true);
                Object value = searchText.getValue();
                onQueryChanged.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
