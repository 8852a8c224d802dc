/*
 * Groups a SessionStore, a SettingsStore and a ClientInfo into one holder; each final field is set
 * once in the constructor.
 */
package app.core;

public final class SessionDependencies {
    public final ClientInfo config;
    public final SessionStore sessionStore;
    public final SettingsStore tokenStore;

    public SessionDependencies(SessionStore sessionStore, SettingsStore tokenStore, ClientInfo config) {
        this.sessionStore = sessionStore;
        this.tokenStore = tokenStore;
        this.config = config;
    }
}
