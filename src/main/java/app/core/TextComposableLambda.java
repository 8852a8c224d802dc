/*
 * Restart callback that calls AbstractSerialCoder.SubtitleText again with the captured text,
 * modifier and colour. The stored changed flags are ORed with 1 and passed through D0.x1_2.c
 * first.
 */
package app.core;

public final class TextComposableLambda extends A9.q_2 implements z9.p_2 {
   public final String $text;
   public final androidx.compose.ui.Modifier $modifier;
   public final long $color;
   public final int $$changed;

   public TextComposableLambda(String text, androidx.compose.ui.Modifier modifier, long color, int changed) {
      super(2);
      this.$text = text;
      this.$modifier = modifier;
      this.$color = color;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      D0.l_2 composer = (D0.l_2) composerObject;
      ((Number) changedObject).intValue();
      int changed = D0.x1_2.c(this.$$changed | 1);
      AbstractSerialCoder.SubtitleText(this.$text, this.$modifier, this.$color, composer, changed);
      return m9.E_2.a;
   }
}
