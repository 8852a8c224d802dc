/*
 * One factory class that serves two bindings, chosen by kind. Kind 0 builds a new
 * CardSelectionEffect from the repository and reducer providers. Any other kind treats the two
 * slots as a ServiceFactory and a LazyFactory, and builds a ServiceHandler from a service
 * descriptor and a config holder. Each get returns a newly constructed object.
 */
package spay.sdk.internal;

import di.Factory;
import inject.Provider;
import app.notification.Intrinsics;
import service.ServiceDescriptor;

public final class ProviderFactory implements Factory {
    public final Provider repositoryProvider;
    public final Provider reducerProvider;
    public final int kind;

    /**
     * The first argument is not stored or read.
     */
    public ProviderFactory(Object obj, Provider provider, Provider provider2, int i) {
        this.kind = i;
        this.repositoryProvider = provider;
        this.reducerProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                PaymentRepository2 sPayRepository = (PaymentRepository2) this.repositoryProvider.get();
                EventDispatcher sPaySdkReducer = (EventDispatcher) this.reducerProvider.get();
                // The providers are read before these checks, so a provider that returns null is
                // rejected here, under the parameter name.
                Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
                Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
                return new CardSelectionEffect(sPayRepository, sPaySdkReducer);
            default:
                // This branch needs the slots to hold these exact provider classes; any other
                // provider causes a ClassCastException.
                ServiceDescriptor definition = (ServiceDescriptor) ((ServiceFactory) this.repositoryProvider).get();
                ConfigHolder context = (ConfigHolder) ((LazyFactory) this.reducerProvider).get();
                return new ServiceHandler(definition, context);
        }
    }
}
