/*
 * Captures an int, a modifier, a label, a ColorFilter and a ContentScale for one
 * LabeledIconKt.LabeledIcon call, and re-runs that call whenever invoke supplies a composer.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LabeledIconCallWrapper implements Function2 {
   public final int shape;
   public final Modifier modifier;
   public final String label;
   public final ColorFilter colors;
   public final ContentScale elevation;
   public final int flags;
   public final int count;

   /**
    * colors holds the ColorFilter and elevation holds the ContentScale; both go to LabeledIcon
    * unchanged as its fourth and fifth arguments.
    */
   public LabeledIconCallWrapper(int shape, Modifier modifier, String label, ColorFilter colors, ContentScale elevation, int flags, int count) {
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
      // flags gets bit 0 set before updateChangedFlags, and count is passed last as given.
      LabeledIconKt.LabeledIcon(this.shape, this.modifier, this.label, this.colors, this.elevation, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
