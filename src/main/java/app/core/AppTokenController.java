/*
 * Holds the collaborators for app-token flows and gates actions on whether the service is
 * available. logout first asks isServiceUnavailable, which reads the availability flag from the
 * session controller's current settings. When the flag is off, it sends ServiceNotAvailable on
 * eventChannel, and logout stops there. Only when the service is on does logout write a log line
 * and clear the local token store. Every field but job is final and set once in the constructor;
 * no code here assigns job.
 */
package app.core;

import sid.sdk.app_token.utils.events.AppTokenEventsInside;

public final class AppTokenController {
    public Ua.I0_2 job;
    public final PreferencesStore preferences;
    public final TokenRepository repository;
    public final ScreenDependencies dependencies;
    public final StoreHolder2 storeHolder;
    public final AnalyticsHolder analyticsHolder;
    public final LinkOpener linkOpener;
    public final AppTokenExchanger exchanger;
    public final SessionController sessionController;
    public final EventChannelHolder eventChannel;
    public final EventChannelHolder errorChannel;

    public AppTokenController(PreferencesStore preferences, TokenRepository repository,
            ScreenDependencies dependencies, StoreHolder2 storeHolder, AnalyticsHolder analyticsHolder,
            LinkOpener linkOpener, AppTokenExchanger exchanger, SessionController sessionController,
            EventChannelHolder eventChannel, EventChannelHolder errorChannel) {
        this.preferences = preferences;
        this.repository = repository;
        this.dependencies = dependencies;
        this.storeHolder = storeHolder;
        this.analyticsHolder = analyticsHolder;
        this.linkOpener = linkOpener;
        this.exchanger = exchanger;
        this.sessionController = sessionController;
        this.eventChannel = eventChannel;
        this.errorChannel = errorChannel;
    }

    // Sends ServiceNotAvailable and returns true when the service is switched off.
    public final boolean isServiceUnavailable() {
        // The flag is read fresh on each call, so a settings change takes effect at the next call.
        // eventChannel must be an EventChannel at runtime, or the cast throws ClassCastException.
        if (!sessionController.currentState().settings.isAvailable) {
            AppTokenEventsInside.ServiceNotAvailable available = AppTokenEventsInside.ServiceNotAvailable.INSTANCE;
            ((EventChannel) eventChannel).send(available);
            return true;
        }
        return false;
    }

    public final void logout() {
        // The early return keeps the token store intact while the service is off; the event has
        // already been sent by the check.
        if (isServiceUnavailable()) {
            return;
        }
        // The log line is written before the store is cleared. The held store must be a
        // LocalTokenStore, or the cast throws before anything is cleared.
        D0.c_2.s(12, "APP_TOKEN", "Loggerout");
        ((LocalTokenStore) storeHolder.store).clear();
    }
}
