/*
 * One factory class serves two bindings, chosen by switchInt. With 0 it builds a
 * PaymentCoordinator from a PaymentRepository2 and an EventDispatcher. With any other value it
 * builds a PaymentFlowCoordinator from a PaymentFlowHolder and an SPayDataStore.
 */
package spay.sdk.internal;

import app.factory.Factory;
import app.inject.Provider;

public final class SwitchingFactory implements Factory {
    public final Provider labelProvider;
    public final int switchInt;
    public final Provider subTitleProvider;

    public SwitchingFactory(Provider labelProvider, Provider subTitleProvider, int switchInt) {
        this.switchInt = switchInt;
        this.labelProvider = labelProvider;
        this.subTitleProvider = subTitleProvider;
    }

    @Override
    public final Object get() {
        // The two providers are untyped, and what each must supply depends on switchInt. A
        // provider that doesn't match the chosen branch fails with ClassCastException on get.
        switch (this.switchInt) {
            case 0:
                PaymentRepository2 repository = (PaymentRepository2) this.labelProvider.get();
                EventDispatcher eventDispatcher = (EventDispatcher) this.subTitleProvider.get();
                return new PaymentCoordinator(repository, eventDispatcher);
            default:
                PaymentFlowHolder flowHolder = (PaymentFlowHolder) this.labelProvider.get();
                SPayDataStore dataStore = (SPayDataStore) this.subTitleProvider.get();
                return new PaymentFlowCoordinator(flowHolder, dataStore);
        }
    }
}
