/*
 * Dagger factory that assembles a new ConfigDependencies on each get call by pulling one value
 * from each of its eight injected sources and passing them in constructor order.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigDependenciesProvider implements Factory {
  /**
   * context and cardProvider are not typed as Provider, so their get results are cast below; a
   * value of another type fails with ClassCastException.
   */
  public final MetricProvider context;

  public final Provider<SPayDataStore> userProvider;

  public final FlowProvider cardProvider;

  public final Provider<EventDispatcher> paymentProvider;

  public final Provider<SPayState> bundleProvider;

  public final Provider<ScenarioContext> deviceProvider;

  public final Provider<PaymentConfigProvider> settingsProvider;

  public final Provider<PaymentTokenProvider> profileProvider;

  public ConfigDependenciesProvider(MetricProvider context,
      Provider<SPayDataStore> userProvider, FlowProvider cardProvider,
      Provider<EventDispatcher> paymentProvider, Provider<SPayState> bundleProvider,
      Provider<ScenarioContext> deviceProvider, Provider<PaymentConfigProvider> settingsProvider,
      Provider<PaymentTokenProvider> profileProvider) {
    this.context = context;
    this.userProvider = userProvider;
    this.cardProvider = cardProvider;
    this.paymentProvider = paymentProvider;
    this.bundleProvider = bundleProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * No instance is cached here: every call invokes each source's get again, so any scoping is up
   * to the sources.
   */
  @Override
  public Object get() {
    return new ConfigDependencies((MetricFacade) context.get(), userProvider.get(), (BnplResetController) cardProvider.get(), paymentProvider.get(), bundleProvider.get(), deviceProvider.get(), settingsProvider.get(), profileProvider.get());
  }
}
