/*
 * Suspend block of arity 2. When created with shouldBeQueued true, it reads the current ELKState
 * from the captured state holder and, unless that state is loading, sends a DataShowEvent for the
 * captured info card to the ElkViewModel. create copies the captured values into a fresh instance
 * bound to the given continuation, and invoke builds that instance and runs invokeSuspend at once.
 */
package app.core;

import kotlin.coroutines.Continuation;
import sid.sdk.ui.models.root.ELKData;

public final class InfoCardCollector extends s9.i_2 implements z9.p_2 {
   public final boolean $shouldBeQueued;
   public final ElkViewModel $navigator;
   public final ELKData.InfoCard $plugin;
   public final D0.q0_2 $stateFlow;

   public InfoCardCollector(boolean shouldBeQueued, ElkViewModel navigator, ELKData.InfoCard plugin, D0.q0_2 stateFlow, Continuation continuation) {
      super(2, continuation);
      this.$shouldBeQueued = shouldBeQueued;
      this.$navigator = navigator;
      this.$plugin = plugin;
      this.$stateFlow = stateFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ELKData.InfoCard plugin = this.$plugin;
      D0.q0_2 stateFlow = this.$stateFlow;
      ElkViewModel navigator = this.$navigator;
      return (Continuation)(new InfoCardCollector(this.$shouldBeQueued, navigator, plugin, stateFlow, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((InfoCardCollector)this.create((Ua.F_2) scope, (Continuation) continuation)).invokeSuspend(m9.E_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
      // The incoming result goes to m9.p_2.b before any work, and the body has no suspension
      // point, so one call runs it to the end.
      m9.p_2.b(result);
      // Example: shouldBeQueued true with isLoading false sends one event, while isLoading true or
      // shouldBeQueued false sends none.
      if (this.$shouldBeQueued && !((ELKState) this.$stateFlow.getValue()).isLoading) {
         DataShowEvent event = new DataShowEvent(this.$plugin);
         this.$navigator.handleIntent(event);
      }

      return m9.E_2.a;
   }
}
