package ui.inventory.list;

import D0.MutableState;

import U0.j_2;

import functions.Function0;
import functions.Function1;

import kotlin.Unit;

/**
 * Both variants do the same thing: o(true) on refreshState, then the current search text is sent
 * again to onQueryChanged.
 */
public final class RefreshAction implements Function0 {
    public final int variant;
    public final j_2 refreshState;
    public final Function1 onQueryChanged;
    public final MutableState searchText;

    public RefreshAction(j_2 refreshState, Function1 onQueryChanged,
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
                refreshState.o(true);
                // The value is passed on unchecked, so onQueryChanged must accept whatever
                // searchText holds, null included.
                Object value = searchText.getValue();
                onQueryChanged.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                refreshState.o(true);
                Object value = searchText.getValue();
                onQueryChanged.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
