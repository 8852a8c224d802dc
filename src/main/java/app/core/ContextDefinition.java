/*
 * Definition callback, shared through INSTANCE, that resolves the Android Context from the given
 * scope by class and wraps it in a new ContextProvider. The params argument goes only to A9.o_2.g.
 */
package app.core;

import android.content.Context;

public final class ContextDefinition extends A9.q_2 implements z9.p_2 {
   public static final ContextDefinition INSTANCE = new ContextDefinition(2);

   public ContextDefinition(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object paramsObject) {
      Zb.b_2 scope = (Zb.b_2) scopeObject;
      Wb.a_2 params = (Wb.a_2) paramsObject;
      A9.o_2.g(scope, "$this$single");
      A9.o_2.g(params, "it");
      return new ContextProvider((Context) scope.a(null, A9.J_2.a.b(Context.class), null));
   }
}
