/*
 * Each get() builds a new PaymentData from the PaymentContext of the held ProviderFactory and the
 * SPayDataStore of the store provider; the constructor only stores these two sources.
 */
package spay.sdk.internal;

public final class PaymentDataProvider implements G8.c_2 {
    public final ProviderFactory contextProvider;
    public final l9.a_2<SPayDataStore> dataStoreProvider;

    public PaymentDataProvider(Ua.J_2 scope, ProviderFactory providerFactory, l9.a_2 dataStoreProvider) {
        this.contextProvider = providerFactory;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object get() {
        return new PaymentData((PaymentContext) this.contextProvider.get(), (SPayDataStore) this.dataStoreProvider.get());
    }
}
