/*
 * Builds one of two objects on each get(), chosen by kind. Kind 0 gives a FeatureAvailability from
 * an SPayState and a PaymentTokenProvider. Any other value gives a ConfigRepository from a
 * ConfigService and a PreferencesStorage. The same two provider fields serve both cases, so their
 * contents must match the chosen kind.
 */
package spay.sdk.internal;

public final class ServiceProvider implements G8.c_2 {
    // Selects which object get() builds.
    public final int kind;
    public final l9.a_2 firstProvider;
    public final l9.a_2 secondProvider;

    public ServiceProvider(Object obj, l9.a_2 firstProvider, l9.a_2 secondProvider, int i) {
        this.kind = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                SPayState sPayState = (SPayState) this.firstProvider.get();
                PaymentTokenProvider paymentTokenProvider = (PaymentTokenProvider) this.secondProvider.get();
                A9.o_2.g(sPayState, "sPayStorage");
                A9.o_2.g(paymentTokenProvider, "featuresHandler");
                return new FeatureAvailability(sPayState, paymentTokenProvider);
            }
            // Example: kind 1, and equally kind -3, land here. If the providers hold the kind-0
            // types, the cast to ConfigService throws ClassCastException.
            default: {
                ConfigService configService = (ConfigService) this.firstProvider.get();
                PreferencesStorage preferencesStorage = (PreferencesStorage) this.secondProvider.get();
                A9.o_2.g(configService, "configService");
                A9.o_2.g(preferencesStorage, "defaultSharedPreferences");
                return new ConfigRepository(configService, preferencesStorage);
            }
        }
    }
}
