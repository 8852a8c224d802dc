/*
 * Definition callback, shared through INSTANCE, that builds a new StateHolder around the
 * Repository found in the scope by class. The params argument goes only to A9.o_2.g.
 */
package app.core;

public final class RepositoryDefinition extends A9.q_2 implements z9.p_2 {
   public static final RepositoryDefinition INSTANCE = new RepositoryDefinition(2);

   public RepositoryDefinition(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object paramsObject) {
      Zb.b_2 scope = (Zb.b_2) scopeObject;
      Wb.a_2 params = (Wb.a_2) paramsObject;
      A9.o_2.g(scope, "$this$single");
      A9.o_2.g(params, "it");
      return new StateHolder((Repository) scope.a(null, A9.J_2.a.b(Repository.class), null));
   }
}
