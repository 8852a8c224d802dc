/*
 * Holds the arguments of a ChartKt.PointsChart call (a list, a long, a Brush, an e_2 value and two
 * floats) and re-issues the call with the composer passed to invoke.
 */
package app.ui3;

import java.util.List;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function2;
import graphics.Brush;
import parsing.Companion;
import parsing.Composer;

public final class ListContentForwarder implements Function2 {
   public final List items;
   public final long contentPadding;
   public final Brush shape;
   public final e_2 modifier;
   public final float spacing;
   public final float offset;
   public final int flags;

   public ListContentForwarder(List items, long contentPadding, Brush shape, e_2 modifier, float spacing, float offset, int flags) {
      this.items = items;
      this.contentPadding = contentPadding;
      this.shape = shape;
      this.modifier = modifier;
      this.spacing = spacing;
      this.offset = offset;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // flags gets bit 0 set before Companion.updateChangedFlags; the second invoke argument plays
      // no part.
      ChartKt.PointsChart(this.items, this.contentPadding, this.shape, this.modifier, this.spacing, this.offset, (Composer)composer, Companion.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
