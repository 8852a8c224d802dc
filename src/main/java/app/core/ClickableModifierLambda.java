/*
 * Modifier transform of arity 3 that adds a click action to the receiving modifier. It gets an
 * object kept in the composer, creating one through A6.n_2.j when needed. It passes that object,
 * the modifier and the captured action wrapped in T9.I_2 to androidx.compose.foundation.b_2.b and
 * returns the result.
 */
package app.core;

public final class ClickableModifierLambda extends A9.q_2 implements z9.q_2 {
   public final Zb.a_2 $action;

   public ClickableModifierLambda(Zb.a_2 action) {
      super(3);
      this.$action = action;
   }

   @Override
   public final Object invoke(Object modifierObject, Object composerObject, Object changedObject) {
      androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) modifierObject;
      D0.l_2 composer = (D0.l_2) composerObject;
      ((Number) changedObject).intValue();
      A9.o_2.g(modifier, "$this$composed");
      // composer.f is called twice here and composer.I twice below, in nested order, so edits must
      // keep them paired.
      composer.f(134775515);
      composer.f(-492369756);
      Object remembered = composer.g();
      // If composer.g() returns the marker D0.l_2.a_2.a, a new object comes from
      // A6.n_2.j(composer). Any other value is reused as is, and the cast to k0.k throws if it has
      // another type.
      Object interactionSource = remembered == D0.l_2.a_2.a ? A6.n_2.j(composer) : remembered;
      composer.I();
      androidx.compose.ui.Modifier clickable = androidx.compose.foundation.b_2.b(modifier, (k0.k) interactionSource, null, false, new T9.I_2(this.$action, 3), 28);
      composer.I();
      return clickable;
   }
}
