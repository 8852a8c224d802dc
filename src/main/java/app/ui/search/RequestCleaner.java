/*
 * Clears a search field when invoked. Focus is dropped first, then the query state is set to an
 * empty string, and only then is onCleared called, so the callback sees the cleared query.
 */
package app.ui.search;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class RequestCleaner implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.focus.FocusManager focusManager;
    public final MutableState queryState;
    public final kotlin.jvm.functions.Function0 onCleared;

    public RequestCleaner(androidx.compose.ui.focus.FocusManager focusManager, MutableState queryState, kotlin.jvm.functions.Function0 onCleared) {
        this.focusManager = focusManager;
        this.queryState = queryState;
        this.onCleared = onCleared;
    }

    @Override
    public final Object invoke() {
        // Passing true forces focus to be cleared.
        this.focusManager.clearFocus(true);
        this.queryState.setValue("");
        this.onCleared.invoke();
        return Unit.INSTANCE;
    }
}
