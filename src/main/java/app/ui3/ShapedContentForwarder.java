package app.ui3;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function2;
import graphics.CardColors;
import layout.IconPainter;
import parsing.Companion;
import parsing.Composer;

/**
 * Calls LabeledIcon again with the captured arguments. Only flags goes through updateChangedFlags,
 * with bit 0 set; count is passed on unchanged, and the changed argument is ignored.
 */
public final class ShapedContentForwarder implements Function2 {
   public final int shape;
   public final e_2 modifier;
   public final String label;
   public final CardColors colors;
   public final IconPainter elevation;
   public final int flags;
   public final int count;

   public ShapedContentForwarder(int shape, e_2 modifier, String label, CardColors colors, IconPainter elevation, int flags, int count) {
      this.shape = shape;
      this.modifier = modifier;
      this.label = label;
      this.colors = colors;
      this.elevation = elevation;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      LabeledIconKt.LabeledIcon(this.shape, this.modifier, this.label, this.colors, this.elevation, (Composer)composer, Companion.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
