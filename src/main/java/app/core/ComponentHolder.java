/*
 * Immutable wrapper that keeps a single ValueHolder in the public final field delegate.
 */
package app.core;

public final class ComponentHolder {
   public final ValueHolder delegate;

   public ComponentHolder(ValueHolder delegate) {
      this.delegate = delegate;
   }
}
