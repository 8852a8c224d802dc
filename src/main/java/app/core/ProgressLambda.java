/*
 * Restart callback that calls D0.s1_2.j again with the modifier, outer radius, max and click
 * callback captured at creation. The stored changed flags are ORed with 1 and passed through
 * D0.x1_2.c first.
 */
package app.core;

public final class ProgressLambda extends A9.q_2 implements z9.p_2 {
   public final androidx.compose.ui.Modifier $modifier;
   public final float $outerRadius;
   public final int $max;
   public final z9.a_2 $onClick;
   public final int $$changed;

   public ProgressLambda(androidx.compose.ui.Modifier modifier, float outerRadius, int max, z9.a_2 onClick, int changed) {
      super(2);
      this.$modifier = modifier;
      this.$outerRadius = outerRadius;
      this.$max = max;
      this.$onClick = onClick;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      D0.l_2 composer = (D0.l_2) composerObject;
      ((Number) changedObject).intValue();
      int changed = D0.x1_2.c(this.$$changed | 1);
      int max = this.$max;
      z9.a_2 onClick = this.$onClick;
      D0.s1_2.j(this.$modifier, this.$outerRadius, max, onClick, composer, changed);
      return m9.E_2.a;
   }
}
