/*
 * Restart callback that calls HotKeyItem.HotKey again with the hot key, modifier, container
 * colour, shape and click handler captured at creation. A later run therefore repeats the original
 * call with the same arguments.
 */
package app.core;

import sid.sdk.ui.models.root.ELKData;

public final class HotKeyComposableLambda extends A9.q_2 implements z9.p_2 {
   public final ELKData.HotKey $hotKey;
   public final androidx.compose.ui.Modifier $modifier;
   public final long $containerColor;
   public final W0.z_2 $shape;
   public final z9.p_2 $onClick;
   /**
    * These are the flags of the original call; they are kept so the repeat can pass them on.
    */
   public final int $$changed;

   public HotKeyComposableLambda(ELKData.HotKey hotKey, androidx.compose.ui.Modifier modifier, long containerColor, W0.z_2 shape, z9.p_2 onClick, int changed) {
      super(2);
      this.$hotKey = hotKey;
      this.$modifier = modifier;
      this.$containerColor = containerColor;
      this.$shape = shape;
      this.$onClick = onClick;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      D0.l_2 composer = (D0.l_2) composerObject;
      ((Number) changedObject).intValue();
      // The stored flags are ORed with 1 and passed through D0.x1_2.c before reuse, while the
      // caller's changedObject is read and dropped.
      int changed = D0.x1_2.c(this.$$changed | 1);
      ELKData.HotKey hotKey = this.$hotKey;
      W0.z_2 shape = this.$shape;
      z9.p_2 onClick = this.$onClick;
      HotKeyItem.HotKey(hotKey, this.$modifier, this.$containerColor, shape, onClick, composer, changed);
      return m9.E_2.a;
   }
}
