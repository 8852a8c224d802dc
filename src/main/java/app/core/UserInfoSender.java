/*
 * Sends a user-info analytics event as a coroutine body. On each run it wraps the held info in a
 * UserInfoEvent and passes it once to the held event sink.
 */
package app.core;

import app.concurrency.CoroutineScope2;
import continuations.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import lang.ResultKt;
import lang.Unit;
import sid.sdk.ui.models.root.ELKData;

public final class UserInfoSender extends SuspendLambda implements Function2 {
   public final AnalyticsEvent store;
   public final ELKData.UserInfo info;

   public UserInfoSender(AnalyticsEvent store, ELKData.UserInfo info, Continuation continuation) {
      super(2, continuation);
      this.store = store;
      this.info = info;
   }

   /**
    * Each start gets a fresh copy that holds the same store and info, bound to the new
    * continuation.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new UserInfoSender(store, info, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((UserInfoSender) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed prior result is rethrown before anything is sent; since the body has no
      // suspension point, it then returns Unit directly.
      ResultKt.throwOnFailure(result);
      UserInfoEvent event = new UserInfoEvent(info);
      store.send(event);
      return Unit.INSTANCE;
   }
}
