/*
 * Groups a Tag, a SettingsStore and a Repository, all fixed at construction.
 */
package app.core;

public final class ServiceHolder3 {
    public final SettingsStore dataModule;
    public final Repository navigationModule;
    public final Tag uiModule;

    /**
     * Argument order differs from field order: uiModule comes first.
     */
    public ServiceHolder3(Tag uiModule, SettingsStore dataModule, Repository navigationModule) {
        this.uiModule = uiModule;
        this.dataModule = dataModule;
        this.navigationModule = navigationModule;
    }
}
