/*
 * View-model definition callback, shared through INSTANCE, that builds a new ScreenViewModel
 * around the AppTokenController found in the scope by class. The params argument goes only to
 * A9.o_2.g.
 */
package app.core;

public final class ViewModelDefinition extends A9.q_2 implements z9.p_2 {
   public static final ViewModelDefinition INSTANCE = new ViewModelDefinition(2);

   public ViewModelDefinition(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object paramsObject) {
      Zb.b_2 scope = (Zb.b_2) scopeObject;
      Wb.a_2 params = (Wb.a_2) paramsObject;
      A9.o_2.g(scope, "$this$viewModel");
      A9.o_2.g(params, "it");
      return new ScreenViewModel((AppTokenController) scope.a(null, A9.J_2.a.b(AppTokenController.class), null));
   }
}
