/*
 * A provider whose get builds one of two components, chosen by mode, which each constructor sets.
 * Mode 0 reads a context, a lazy network module and an authorization header provider from its
 * three providers, then picks a network module type. Mode 1 builds an ErrorViewStateHandler from a
 * metric facade, a data contract and an error mapper. Every get call calls get on the three
 * providers again.
 */
package spay.sdk.internal;

import android.content.Context;

import A9.Intrinsics;

public final class SdkComponentFactory2 implements G8.c_2 {
    public final int mode;
    public final G8.c_2 primaryProvider;
    public final l9.a_2 secondaryProvider;
    public final l9.a_2 tertiaryProvider;

    /**
     * The mode 0 constructor: the context factory, the lazy network module provider and the switch
     * provider fill the three provider slots in that order.
     */
    public SdkComponentFactory2(Ua.J_2 owner, G8.d_2 contextFactory, l9.a_2 lazyNetworkModuleProvider, SwitchProvider switchProvider) {
        this.mode = 0;
        this.primaryProvider = contextFactory;
        this.secondaryProvider = lazyNetworkModuleProvider;
        this.tertiaryProvider = switchProvider;
    }

    @Override // G8.c_2
    public final Object get() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.primaryProvider.get();
                LazyNetworkModule lazyNetworkModule = (LazyNetworkModule) this.secondaryProvider.get();
                // This cast relies on the mode 0 constructor, which takes a SwitchProvider for the
                // third slot.
                AuthorizationHeaderProvider authorizationHeaderProvider = (AuthorizationHeaderProvider) ((SwitchProvider) this.tertiaryProvider).get();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(lazyNetworkModule, "lazyNetworkModule");
                // D0.y1_2.a is read on each get, so equal to 5 gives a DefaultSdkNetworkModule,
                // and any other value wraps the lazy module in a converter.
                if (D0.y1_2.a == 5) {
                    return new DefaultSdkNetworkModule(context, authorizationHeaderProvider);
                }
                return new LazyNetworkModuleToSdkNetworkModuleConverter(lazyNetworkModule);
            default:
                // This cast relies on the mode 1 constructor, which takes a MetricProvider for the
                // first slot.
                MetricFacade metricFacade = (MetricFacade) ((MetricProvider) this.primaryProvider).get();
                SPayDataContract sPayDataContract = (SPayDataContract) this.secondaryProvider.get();
                ToBusinessErrorMapper toBusinessErrorMapper = (ToBusinessErrorMapper) this.tertiaryProvider.get();
                Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
                Intrinsics.checkNotNullParameter(toBusinessErrorMapper, "sPaySdkReducer");
                return new ErrorViewStateHandler(metricFacade, sPayDataContract, toBusinessErrorMapper);
        }
    }

    /**
     * The mode 1 constructor, used for building the error view state handler.
     */
    public SdkComponentFactory2(MetricProvider metricProvider, l9.a_2 sPayDataContractProvider, l9.a_2 sPaySdkReducerProvider) {
        this.mode = 1;
        this.primaryProvider = metricProvider;
        this.secondaryProvider = sPayDataContractProvider;
        this.tertiaryProvider = sPaySdkReducerProvider;
    }
}
