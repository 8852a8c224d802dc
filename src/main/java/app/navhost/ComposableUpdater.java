package app.navhost;

import D0.l_2;
import D0.x1_2;

import m9.E_2;

import z9.p_2;

public final class ComposableUpdater implements p_2 {
    public final int flags;
    public final AuthViewModel owner;

    public ComposableUpdater(AuthViewModel authViewModel, int i) {
        this.owner = authViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored flags before they are passed on.
        int changed = x1_2.c(this.flags | 1);
        AuthStateObserverKt.AuthStateObserver(this.owner, composer, changed);
        return E_2.a;
    }
}
