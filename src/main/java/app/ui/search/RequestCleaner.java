package app.ui.search;

import D0.q0_2;

import m9.E_2;

public final class RequestCleaner implements z9.a_2 {
    public final U0.j_2 focusManager;
    public final q0_2 queryState;
    public final z9.a_2 onCleared;

    public RequestCleaner(U0.j_2 focusManager, q0_2 queryState, z9.a_2 onCleared) {
        this.focusManager = focusManager;
        this.queryState = queryState;
        this.onCleared = onCleared;
    }

    @Override
    public final Object invoke() {
        // The onCleared callback runs only after the query is already empty.
        this.focusManager.o(true);
        this.queryState.setValue("");
        this.onCleared.invoke();
        return E_2.a;
    }
}
