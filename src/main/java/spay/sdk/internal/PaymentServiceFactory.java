/*
 * Factory that builds a new OrderRepository on each get from a PaymentRepository2 and an
 * SPayDataStore taken from its providers. The data-source provider comes first both in this
 * constructor and in the OrderRepository arguments.
 */
package spay.sdk.internal;

import app.factory.Factory;
import app.inject.Provider;

public final class PaymentServiceFactory implements Factory {
    public final Provider<SPayDataStore> dataContractProvider;
    public final Provider<PaymentRepository2> dataSourceProvider;

    public PaymentServiceFactory(Provider<PaymentRepository2> dataSourceProvider, Provider<SPayDataStore> dataContractProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.dataContractProvider = dataContractProvider;
    }

    @Override
    public final Object get() {
        return new OrderRepository(this.dataSourceProvider.get(), this.dataContractProvider.get());
    }
}
