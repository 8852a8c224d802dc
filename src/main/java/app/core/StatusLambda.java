/*
 * Restart callback that calls AbstractSerialCoder.CheckIcon again with the captured enabled flag,
 * modifier and defaults. It first ORs the stored changed flags with 1 and passes them through
 * D0.x1_2.c.
 */
package app.core;

public final class StatusLambda extends A9.q_2 implements z9.p_2 {
   public final boolean $enabled;
   public final androidx.compose.ui.Modifier $modifier;
   public final int $$changed;
   public final int $$default;

   public StatusLambda(boolean enabled, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
      super(2);
      this.$enabled = enabled;
      this.$modifier = modifier;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      D0.l_2 composer = (D0.l_2) composerObject;
      ((Number) changedObject).intValue();
      int changed = D0.x1_2.c(this.$$changed | 1);
      AbstractSerialCoder.CheckIcon(this.$enabled, this.$modifier, composer, changed, this.$$default);
      return m9.E_2.a;
   }
}
