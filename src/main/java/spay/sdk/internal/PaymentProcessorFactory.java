/*
 * Builds a PaymentProcessor from a payment repository and an event dispatcher, each pulled from
 * its own DependencySource.
 */
package spay.sdk.internal;

import app.inject.DependencyFactory;
import app.provision.DependencySource;

public final class PaymentProcessorFactory implements DependencyFactory {
    public final DependencySource<PaymentRepository2> paymentRepository;
    public final DependencySource<EventDispatcher> eventDispatcher;

    public PaymentProcessorFactory(
            DependencySource<PaymentRepository2> paymentRepository,
            DependencySource<EventDispatcher> eventDispatcher
    ) {
        this.paymentRepository = paymentRepository;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * Both sources are read on every call, and a new PaymentProcessor is returned each time;
     * whether its parts are reused depends on the sources.
     */
    @Override
    public final Object get() {

        PaymentRepository2 repository = this.paymentRepository.get();

        EventDispatcher dispatcher = this.eventDispatcher.get();

        return new PaymentProcessor(repository, dispatcher);

    }
}
