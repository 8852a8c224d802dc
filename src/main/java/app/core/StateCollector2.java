/*
 * Collector whose emit writes each value into the captured D0.q0_2 state and returns m9.E_2.a
 * without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class StateCollector2 implements Xa.g_2 {
   public final D0.q0_2 $state;

   public StateCollector2(D0.q0_2 state) {
      this.$state = state;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      this.$state.setValue(value);
      return m9.E_2.a;
   }
}
