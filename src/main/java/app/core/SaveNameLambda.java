/*
 * Suspend block that writes a name through the navigator of a RootScreenLoader. invokeSuspend
 * casts that ServiceMarker to Photo and calls update(name, false). create and invoke build a fresh
 * instance for the given continuation and run it at once, with no suspension point.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SaveNameLambda extends s9.i_2 implements z9.p_2 {
   public final RootScreenLoader $repository;
   public final String $name;

   public SaveNameLambda(RootScreenLoader repository, String name, Continuation continuation) {
      super(2, continuation);
      this.$repository = repository;
      this.$name = name;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new SaveNameLambda(this.$repository, this.$name, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SaveNameLambda)this.create((Ua.F_2) scope, (Continuation) continuation)).invokeSuspend(m9.E_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
      m9.p_2.b(result);
      ServiceMarker marker = this.$repository.navigator;
      String name = this.$name;
      // A null name is sent as the empty string, so update never receives null: null becomes "",
      // while "abc" passes through unchanged.
      String value = name == null ? "" : name;
      ((Photo) marker).update(value, false);
      return m9.E_2.a;
   }
}
