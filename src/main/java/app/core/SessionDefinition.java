/*
 * Definition callback, shared through INSTANCE, that builds a new ServicePair from the ElkContext
 * and ClickTracker found in the scope by class.
 */
package app.core;

public final class SessionDefinition extends A9.q_2 implements z9.p_2 {
   public static final SessionDefinition INSTANCE = new SessionDefinition(2);

   public SessionDefinition(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object paramsObject) {
      Zb.b_2 scope = (Zb.b_2) scopeObject;
      Wb.a_2 params = (Wb.a_2) paramsObject;
      A9.o_2.g(scope, "$this$single");
      A9.o_2.g(params, "it");
      A9.K_2 factory = A9.J_2.a;
      // Both lookups share the key source A9.J_2.a, and params plays no part in the result.
      return new ServicePair((ElkContext) scope.a(null, factory.b(ElkContext.class), null), (ClickTracker) scope.a(null, factory.b(ClickTracker.class), null));
   }
}
