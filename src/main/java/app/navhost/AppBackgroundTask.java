package app.navhost;

import E6.A_2;

import app.repository.ApiRequests;
import app.repository.PinSettings;

import m9.E_2;

import ru.zennetix.base.App;

import z9.a_2;

public final class AppBackgroundTask implements a_2 {
    public final App app;
    public final int kind;

    public AppBackgroundTask(App app, int i) {
        this.kind = i;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    App app = this.app;
                    // Zero means no time was recorded, so no expiry check is made.
                    if (app.startTimeMillis > 0) {
                        // PinSettings is created lazily and kept in the static field for later
                        // calls.
                        PinSettings pinSettings = PinSettings.instance;
                        if (pinSettings == null) {
                            pinSettings = new PinSettings();
                            PinSettings.instance = pinSettings;
                        }
                        // More than three minutes since the recorded time.
                        if (pinSettings.pinEnabled && System.currentTimeMillis() - app.startTimeMillis > 180000) {
                            // The session is cleared only when the PIN is enabled and the limit
                            // has passed.
                            app.isInitialized = true;
                            ApiRequests.setSession(null);
                        }
                    }
                    // The timestamp is reset on every path, so each expiry check needs a newly
                    // recorded time.
                    app.startTimeMillis = 0L;
                    return E_2.a;
                default:
                    App app2 = this.app;
                    z6.a_2.a_3 builder = new z6.a_2.a_3();
                    builder.h(app2, "pin_secured_keyset", "pin_secured_key_preference");
                    A_2 template = u6.c_2.a;
                    t6.h_2.a_2 prefixType;
                    // This mapping depends on the enum's declaration order: ordinals 1 to 4,
                    // anything else is rejected.
                    switch (template.H().ordinal()) {
                        case 1:
                            prefixType = t6.h_2.a_2.TINK;
                            break;
                        case 2:
                            prefixType = t6.h_2.a_2.LEGACY;
                            break;
                        case 3:
                            prefixType = t6.h_2.a_2.RAW;
                            break;
                        case 4:
                            prefixType = t6.h_2.a_2.CRUNCHY;
                            break;
                        default:
                            throw new IllegalArgumentException("Unknown output prefix type");
                    }
                    builder.f = t6.h_2.a(template.I(), template.J().r(), prefixType);
                    // The master key is kept in the Android Keystore under this alias.
                    builder.g("android-keystore://pin_secured_key");
                    z6.a_2 manager = builder.a();
                    t6.j_2 handle;
                    // The handle is read while holding the manager's lock.
                    synchronized (manager) {
                        handle = manager.a.c();
                    }
                    return (t6.a_2) handle.b(t6.a_2.class);
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged and is not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
