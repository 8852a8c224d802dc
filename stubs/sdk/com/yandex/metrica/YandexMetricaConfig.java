// Stand-in for the AppMetrica SDK's configuration (com.yandex.metrica.YandexMetricaConfig): see YandexMetrica.java.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    public final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Accepts any key unchecked, unlike the AppMetrica builder, which rejects a malformed one.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
