/*
 * Dagger factory whose get makes the call below on every request.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

public final class ResourceProvider implements Factory {
  @Override
  public Object get() {
    return Ua.G_2.a(Ua.W_2.a);
  }
}
