/*
 * Empty content callback of arity 3, shared through INSTANCE. It casts its arguments to a scope, a
 * composer and an int of changed flags. Apart from a possible composer.x() call it emits nothing,
 * and it returns m9.E_2.a.
 */
package app.core;

public final class BubbleContainerLambda extends A9.q_2 implements z9.q_2 {
   public static final BubbleContainerLambda INSTANCE = new BubbleContainerLambda(3);

   public BubbleContainerLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
      l0.t_2 scope = (l0.t_2) scopeObject;
      D0.l_2 composer = (D0.l_2) composerObject;
      int changed = ((Number) changedObject).intValue();
      A9.o_2.g(scope, "$this$BubbleContainer");
      if ((changed & 81) == 16 && composer.u()) {
         composer.x();
      }

      return m9.E_2.a;
   }
}
