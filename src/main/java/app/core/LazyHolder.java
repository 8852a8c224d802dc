/*
 * Exposes a lazy value created in SYNCHRONIZED mode, with the LazyHolderInitializer singleton as
 * its initializer.
 */
package app.core;

import app.lang.LazyMode;
import app.util.LazyKt;

public abstract class LazyHolder {
   public static final Object value;
   static {
      LazyHolderInitializer initializer = LazyHolderInitializer.instance;
      value = LazyKt.lazy(LazyMode.SYNCHRONIZED, initializer);
   }
}
