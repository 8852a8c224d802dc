/*
 * Holds an Fa.l_2 config value and its ConfigSettings together in final fields, with no checks on
 * either.
 */
package spay.sdk.internal;

public final class ConfigBundle {
    public final Fa.l_2 config;
    public final ConfigSettings settings;

    public ConfigBundle(Fa.l_2 sPayConfig, ConfigSettings configSettings) {
        this.config = sPayConfig;
        this.settings = configSettings;
    }
}
