/*
 * A view model whose state starts at LoadingSsoState.EMPTY. The constructor logs init and launches
 * CollectUntilCancelledCoroutine with this instance via Ua.f_2.e.
 */
package app.core;

public final class LoadingViewModel extends androidx.lifecycle.Q_2 {
    public final EventChannelHolder repository;
    public final Xa.d0_2 mutableState;
    public final Xa.d0_2 state;

    public LoadingViewModel(EventChannelHolder repository) {
        this.repository = repository;
        this.mutableState = Xa.e0_2.a(LoadingSsoState.EMPTY);
        // state and mutableState refer to the same object, so readers of state see every value
        // written through mutableState.
        this.state = this.mutableState;
        D0.c_2.s(12, "LOADING_SSO_VM", "init");
        Ua.f_2.e(androidx.lifecycle.S_2.a(this), null, new CollectUntilCancelledCoroutine(this, null), 3);
    }
}
