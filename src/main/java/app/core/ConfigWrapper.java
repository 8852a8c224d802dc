/*
 * Immutable holder of a single ConfigPayload value, with no behavior of its own.
 */
package app.core;

public final class ConfigWrapper {

    public final ConfigPayload value;

    public ConfigWrapper(ConfigPayload value) {
        this.value = value;
    }
}
