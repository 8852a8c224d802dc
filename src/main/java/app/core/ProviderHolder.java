/*
 * Immutable wrapper that keeps one ServiceHolder2 in the public final field provider.
 */
package app.core;

public final class ProviderHolder {
   public final ServiceHolder2 provider;

   public ProviderHolder(ServiceHolder2 provider) {
      this.provider = provider;
   }
}
