/*
 * Holds a single PayOnlineUseCase reference that is passed in at construction and never replaced.
 */
package app.core;

public final class ConfigHolder2 {
    public final PayOnlineUseCase config;

    public ConfigHolder2(PayOnlineUseCase payOnlineUseCase) {
        this.config = payOnlineUseCase;
    }
}
