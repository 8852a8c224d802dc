/*
 * Builds one ComponentRegistry from the store module definition when the class first loads, and
 * exposes it as a static field.
 */
package app.core;

import app.notification.WashRepository;
import app.registry.ComponentRegistry;

public abstract class AppStoreHolder {
    public static final ComponentRegistry store;

    static {
        AppStoreModuleDefinition definition = AppStoreModuleDefinition.instance;
        store = WashRepository.createRegistry(definition);
    }
}
