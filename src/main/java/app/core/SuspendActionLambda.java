/*
 * Three-argument suspend callback that calls onRefreshTriggered on the captured SessionController.
 * invoke builds a fresh instance bound to the given continuation and runs invokeSuspend directly,
 * with no suspension point.
 */
package app.core;

import kotlin.coroutines.Continuation;
import sid.sdk.global.models.StandName;

public final class SuspendActionLambda extends s9.i_2 implements z9.q_2 {
   public final SessionController $tmp0;

   public SuspendActionLambda(SessionController controller, Continuation continuation) {
      super(3, continuation);
      this.$tmp0 = controller;
   }

   @Override
   public final Object invoke(Object nameObject, Object valueObject, Object continuationObject) {
      // Both arguments are cast, so a wrong type throws ClassCastException, but neither name nor
      // value reaches invokeSuspend.
      StandName name = (StandName) nameObject;
      String value = (String) valueObject;
      Continuation continuation = (Continuation) continuationObject;
      SuspendActionLambda lambda = new SuspendActionLambda(this.$tmp0, continuation);
      return lambda.invokeSuspend(m9.E_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
      m9.p_2.b(result);
      this.$tmp0.onRefreshTriggered();
      return m9.E_2.a;
   }
}
