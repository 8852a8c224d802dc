/*
 * Provider that builds one of three view models by type. It pulls each dependency from its own
 * provider on every get, so each call creates a new view model. second always yields the
 * MetricFacade and first the SPayDataStore, while the roles of third and fourth change with type.
 */
package spay.sdk.internal;

public final class ProviderFactory4 implements G8.c_2
{
    public final int type;
    public final l9.a_2 first;
    public final MetricProvider second;
    public final l9.a_2 third;
    public final l9.a_2 fourth;

    /**
     * Argument order differs from field order, because the MetricProvider comes before first.
     */
    public ProviderFactory4(final MetricProvider second, final l9.a_2 first, final l9.a_2 third, final l9.a_2 fourth, final int n) {
        this.type = n;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    @Override
    public final Object get() {
        switch (this.type) {
            // Any type other than 0 or 1 builds AgreementViewModel, with third supplying the
            // PaymentDataHandler and fourth the EventDispatcher. That is the reverse of type 1.
            default: {
                final MetricFacade metricFacade = (MetricFacade)this.second.get();
                final SPayDataStore store = (SPayDataStore)this.first.get();
                final PaymentDataHandler dataHandler = (PaymentDataHandler)this.third.get();
                final EventDispatcher eventDispatcher = (EventDispatcher)this.fourth.get();
                return new AgreementViewModel(store, eventDispatcher, dataHandler, metricFacade);
            }
            case 1: {
                final MetricFacade metricFacade2 = (MetricFacade)this.second.get();
                final SPayDataStore store2 = (SPayDataStore)this.first.get();
                final EventDispatcher eventDispatcher2 = (EventDispatcher)this.third.get();
                final PaymentDataHandler dataHandler2 = (PaymentDataHandler)this.fourth.get();
                return new CardSelectionViewModel(store2, eventDispatcher2, dataHandler2, metricFacade2);
            }
            // Type 0 needs fourth to provide a PaymentConfig. Wrongly wired providers fail with
            // ClassCastException at get, not at construction.
            case 0: {
                final MetricFacade metricFacade3 = (MetricFacade)this.second.get();
                final SPayDataStore store3 = (SPayDataStore)this.first.get();
                final EventDispatcher eventDispatcher3 = (EventDispatcher)this.third.get();
                final PaymentConfig paymentConfig = (PaymentConfig)this.fourth.get();
                return new NoCardViewModel(metricFacade3, store3, eventDispatcher3, paymentConfig);
            }
        }
    }
}
