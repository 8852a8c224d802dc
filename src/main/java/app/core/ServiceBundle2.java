/*
 * Plain holder pairing an AppTokenHolder with a SettingsStore, both set once in the constructor.
 */
package app.core;

public final class ServiceBundle2 {
    
    public final AppTokenHolder tokenHolder;
    public final SettingsStore settingsStore;

    public ServiceBundle2(AppTokenHolder appTokenHolder, SettingsStore settingsStore) {
        this.tokenHolder = appTokenHolder;
        this.settingsStore = settingsStore;
    }
}
