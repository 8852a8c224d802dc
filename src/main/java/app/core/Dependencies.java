/*
 * Bundles the API repository, configuration, client contract and local storage into one holder
 * with final fields, so they travel together.
 */
package app.core;

public final class Dependencies {
    public final ApiRepository repository;
    public final ConfigData config;
    public final ClientContract client;
    public final LocalRepository storage;

    public Dependencies(ApiRepository repository, ConfigData config, ClientContract client, LocalRepository storage) {
        this.repository = repository;
        this.config = config;
        this.client = client;
        this.storage = storage;
    }
}
