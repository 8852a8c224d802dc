/*
 * Builds a new ContentViewModel on each get call, taking one value from each of its four providers
 * in the order repository, storage, reducer, contract.
 */
package spay.sdk.internal;

public final class ContentViewModelFactory implements G8.c_2 {
    public final l9.a_2<PaymentRepository2> repositoryProvider;
    public final l9.a_2<SPayState> storageProvider;
    public final l9.a_2<EventDispatcher> reducerProvider;
    public final l9.a_2<SPayDataStore> contractProvider;

    public ContentViewModelFactory(l9.a_2<PaymentRepository2> repositoryProvider, l9.a_2<SPayState> storageProvider, l9.a_2<EventDispatcher> reducerProvider, l9.a_2<SPayDataStore> contractProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.reducerProvider = reducerProvider;
        this.contractProvider = contractProvider;
    }

    @Override
    public final Object get() {
        // Every call asks each provider again, so whether two view models share a dependency
        // depends on those providers.
        return new ContentViewModel(this.repositoryProvider.get(), this.storageProvider.get(), this.reducerProvider.get(), this.contractProvider.get());
    }
}
