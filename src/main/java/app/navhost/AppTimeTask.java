/*
 * When invoked as a no-argument function, kind 0 stamps the current time into app.startTimeMillis
 * for the timeout check in AppBackgroundTask. Any other kind returns a new
 * BiometricTokenStore.PreferencesHolder for the app.
 */
package app.navhost;

import app.repository.BiometricTokenStore;

import kotlin.Unit;

import ru.zennetix.base.App;

import kotlin.jvm.functions.Function0;

public final class AppTimeTask implements Function0 {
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
                app.startTimeMillis = System.currentTimeMillis();
                return Unit.INSTANCE;
            default:
                App app2 = this.app;
                return new BiometricTokenStore.PreferencesHolder(app2);
        }
    }
}
