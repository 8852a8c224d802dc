/*
 * Holds four collaborators passed to the constructor, plus one default ClickCallback created once
 * when the class loads.
 */
package app.core;

public final class AppComponents {
    public final AppRepository repository;
    public final PreferenceStore preferences;
    public final PlaceholderContract networkMonitor;
    public final Repository dispatcher;
    /**
     * The field is static, so every AppComponents instance sees this same object.
     */
    public static final ClickCallback defaultSettings = new ClickCallback();

    public AppComponents(AppRepository repository, PreferenceStore preferences, PlaceholderContract networkMonitor, Repository dispatcher) {
        this.repository = repository;
        this.preferences = preferences;
        this.networkMonitor = networkMonitor;
        this.dispatcher = dispatcher;
    }
}
