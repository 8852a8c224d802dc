/*
 * Holder that groups a Tag, a SettingsStore and a Repository supplied by the caller, all fixed at
 * construction.
 */
package app.core;

public final class ServiceBundle {
    public final Tag tag;
    public final SettingsStore settings;
    public final Repository repository;

    public ServiceBundle(Tag tag, SettingsStore settings, Repository repository) {
        this.tag = tag;
        this.settings = settings;
        this.repository = repository;
    }
}
