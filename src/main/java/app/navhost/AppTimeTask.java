package app.navhost;

import app.repository.BiometricTokenStore;

import m9.E_2;

import ru.zennetix.base.App;

import z9.a_2;

public final class AppTimeTask implements a_2 {
    public final App app;
    public final int kind;

    public AppTimeTask(App app, int i) {
        this.kind = i;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                App app = this.app;
                int i = App.DEFAULT_FLAG;
                // Records the time that AppBackgroundTask later compares against and then resets
                // to zero.
                app.startTimeMillis = System.currentTimeMillis();
                return E_2.a;
            default:
                App app2 = this.app;
                // A new holder is built on every call.
                return new BiometricTokenStore.PreferencesHolder(app2);
        }
    }
}
