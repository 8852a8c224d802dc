/*
 * Definition callback, shared through INSTANCE, that builds a new Ints around the Android
 * Resources object found in the scope by class. The params argument is passed only to A9.o_2.g.
 */
package app.core;

import android.content.res.Resources;

public final class ResourcesDefinition extends A9.q_2 implements z9.p_2 {
   public static final ResourcesDefinition INSTANCE = new ResourcesDefinition(2);

   public ResourcesDefinition(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object paramsObject) {
      Zb.b_2 scope = (Zb.b_2) scopeObject;
      Wb.a_2 params = (Wb.a_2) paramsObject;
      A9.o_2.g(scope, "$this$single");
      A9.o_2.g(params, "it");
      return new Ints((Resources) scope.a(null, A9.J_2.a.b(Resources.class), null));
   }
}
