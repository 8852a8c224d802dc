/*
 * Dagger factory that builds a new ScreenDependencies on each get call from seven injected
 * sources, passed in constructor order.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenDependenciesProvider implements Factory {
  /**
   * context and cardProvider are not Provider types; their get results are cast below and fail
   * with ClassCastException if of another type.
   */
  public final MetricProvider context;

  public final Provider<SPayDataStore> userProvider;

  public final FlowProvider cardProvider;

  public final Provider<EventDispatcher> paymentProvider;

  public final Provider<SPayState> bundleProvider;

  public final Provider<PaymentTokenProvider> profileProvider;

  /**
   * Source of the ToggleState passed last to the constructor.
   */
  public final Provider<ToggleState> configProvider;

  public ScreenDependenciesProvider(MetricProvider context,
      Provider<SPayDataStore> userProvider, FlowProvider cardProvider,
      Provider<EventDispatcher> paymentProvider, Provider<SPayState> bundleProvider,
      Provider<PaymentTokenProvider> profileProvider, Provider<ToggleState> configProvider) {
    this.context = context;
    this.userProvider = userProvider;
    this.cardProvider = cardProvider;
    this.paymentProvider = paymentProvider;
    this.bundleProvider = bundleProvider;
    this.profileProvider = profileProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // Each call asks every source again, so nothing is cached in this factory.
    return new ScreenDependencies((MetricFacade) context.get(), userProvider.get(), (BnplResetController) cardProvider.get(), paymentProvider.get(), bundleProvider.get(), profileProvider.get(), configProvider.get());
  }
}
