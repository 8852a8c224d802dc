/*
 * Builds a fresh coroutine scope each time it is invoked, choosing the dispatcher from the kind
 * given at construction. Both branches combine the dispatcher with a new job and with the
 * exception handler taken from the owning SdkScopes' lazily held value, so every scope built from
 * the same SdkScopes uses that handler.
 */
package app.core;

import kotlinx.coroutines.BuildersKt;
import app.concurrency.CoroutineJob;
import app.concurrency.Dispatchers;
import app.concurrency.ExceptionHandler;
import app.concurrency.ScopeContext;
import app.dispatch2.MainDispatcher;
import app.notification.Lambda1Base;
import coroutinecontext.CoroutineContext;
import dispatch.CoroutineDispatcher;
import dispatchloader.MainDispatcherHolder;
import functions.Function0;

public final class ScopeLambda extends Lambda1Base implements Function0 {
   public final SdkScopes scope;
   public final int kind;

   public ScopeLambda(SdkScopes scope, int kind) {
      super(0);
      this.kind = kind;
      this.scope = scope;
   }

   // Kind 0 builds a scope on the main dispatcher, any other kind one on the default dispatcher.
   @Override
   public final Object invoke() {
      SdkScopes scope = this.scope;
      switch (kind) {
         case 0:
            {
               CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
               MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
               // A new job with no parent is made per call, so each created scope has its own job
               // and cancelling one does not cancel another.
               CoroutineJob job = kotlinx.coroutines.JobKt.Job(null);
               return ScopeContext.createScope(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, job).plus((ExceptionHandler) scope.exceptionHandler.getValue()));
            }
         default:
            {
               CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
               CoroutineJob job = kotlinx.coroutines.JobKt.Job(null);
               // Same composition as the main branch, with the default dispatcher in place of the
               // main one.
               return ScopeContext.createScope(CoroutineContext.Element.DefaultImpls.plus(defaultDispatcher, job).plus((ExceptionHandler) scope.exceptionHandler.getValue()));
            }
      }
   }
}
