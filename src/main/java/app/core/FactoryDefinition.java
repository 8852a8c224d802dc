/*
 * Factory callback, shared through INSTANCE, that builds a new SessionHandler on every call. Its
 * TokenLocalSource, SessionController and Repository are each looked up in the scope by class.
 */
package app.core;

public final class FactoryDefinition extends A9.q_2 implements z9.p_2 {
   public static final FactoryDefinition INSTANCE = new FactoryDefinition(2);

   public FactoryDefinition(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object paramsObject) {
      Zb.b_2 scope = (Zb.b_2) scopeObject;
      Wb.a_2 params = (Wb.a_2) paramsObject;
      A9.o_2.g(scope, "$this$factory");
      A9.o_2.g(params, "it");
      // One key source, A9.J_2.a, turns each class into its lookup key, and the three lookups run
      // in constructor argument order.
      A9.K_2 factory = A9.J_2.a;
      return new SessionHandler((TokenLocalSource) scope.a(null, factory.b(TokenLocalSource.class), null), (SessionController) scope.a(null, factory.b(SessionController.class), null), (Repository) scope.a(null, factory.b(Repository.class), null));
   }
}
