/*
 * Suspend block that evicts one key from a CacheStore. It removes the key from the store's
 * ConcurrentHashMap cache, then casts the store's photoStore to Photo and calls update(key,
 * false). create and invoke make a fresh instance bound to the given continuation and run it
 * immediately.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.Continuation;

public final class RemoveKeyLambda extends s9.i_2 implements z9.p_2 {
   public final CacheStore $tmp0;
   public final String $key;

   public RemoveKeyLambda(CacheStore store, String key, Continuation continuation) {
      super(2, continuation);
      this.$tmp0 = store;
      this.$key = key;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new RemoveKeyLambda(this.$tmp0, this.$key, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RemoveKeyLambda)this.create((Ua.F_2) scope, (Continuation) continuation)).invokeSuspend(m9.E_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
      m9.p_2.b(result);
      CacheStore store = this.$tmp0;
      // Removing an absent key leaves the map unchanged, yet update(key, false) still runs. A null
      // key would make ConcurrentHashMap.remove throw a NullPointerException before update is
      // reached.
      ConcurrentHashMap cache = store.cache;
      String key = this.$key;
      cache.remove(key);
      ((Photo) store.photoStore).update(key, false);
      return m9.E_2.a;
   }
}
