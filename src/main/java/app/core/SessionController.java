/*
 * Links settings changes to a background action and drives token refresh. The constructor pairs
 * ElkRepository's stateFlow and selectedValue with a SuspendActionLambda and passes the
 * combination to Ua.f_2.e with the repository's primary scope. refresh hands an AppTokenRefresh
 * job the current firstRun value.
 */
package app.core;

public final class SessionController {
    public final ConfigSource configSource;
    public final SettingsSource settingsSource;
    public final AppTokenChecker tokenChecker;
    public boolean firstRun;

    public SessionController(RemoteRepository repository, SettingsStore settingsStore, 
                             ConfigSource configSource, SettingsSource settingsSource, AppTokenChecker tokenChecker) {
        this.configSource = configSource;
        this.settingsSource = settingsSource;
        this.tokenChecker = tokenChecker;

        // settingsStore must be an ElkRepository and repository must be SdkScopes, otherwise the
        // constructor throws ClassCastException.
        ElkRepository elkRepository = (ElkRepository) settingsStore;
        SuspendActionLambda action = new SuspendActionLambda(this, null);
        Xa.K_2 combined = new Xa.K_2(elkRepository.stateFlow, elkRepository.selectedValue, action);
        Ua.f_2.e(((SdkScopes) repository).getPrimaryScope(), null, new Xa.k(combined, null), 3);
        this.firstRun = true;
    }

    /**
     * Synchronized so that only the very first call sees firstRun true; every later call passes
     * false to AppTokenRefresh.
     */
    public final synchronized void refresh() {
        AppTokenChecker appTokenChecker = this.tokenChecker;
        boolean result = this.firstRun;
        N1.I_2 callback = new N1.I_2(this, 6);
        Ua.f_2.e(((SdkScopes) appTokenChecker.repository).getPrimaryScope(), null,
                new AppTokenRefresh(result, appTokenChecker, callback, null), 3);
        if (this.firstRun) {
            this.firstRun = false;
        }
    }

    public final ConfigState currentState() {
        // configSource must be a ConfigHolder4 for this cast to succeed.
        return ((ConfigHolder4) this.configSource).getConfig();
    }
}
