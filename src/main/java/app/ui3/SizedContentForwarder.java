package app.ui3;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function0;
import functions.Function2;
import lambdas.ComposableLambda;
import parsing.Companion;
import parsing.Composer;

/**
 * Calls ContactItem again with the captured arguments. The changed argument is ignored, flags gets
 * bit 0 set through updateChangedFlags, and count passes through as is.
 */
public final class SizedContentForwarder implements Function2 {
   public final int index;
   public final Function0 content;
   public final e_2 modifier;
   public final float radius;
   public final long color;
   public final ComposableLambda brush;
   public final int flags;
   public final int count;

   public SizedContentForwarder(int index, Function0 content, e_2 modifier, float radius, long color, ComposableLambda brush, int flags, int count) {
      this.index = index;
      this.content = content;
      this.modifier = modifier;
      this.radius = radius;
      this.color = color;
      this.brush = brush;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ContactCardKt.ContactItem(this.index, this.content, this.modifier, this.radius, this.color, this.brush, (Composer)composer, Companion.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
