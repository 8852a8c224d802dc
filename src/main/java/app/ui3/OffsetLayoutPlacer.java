/*
 * Layout placement step that puts one child at a horizontal offset, converted from a
 * density-independent float to whole pixels, with no vertical shift.
 */
package app.ui3;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;
import compose.UnitBoxes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetLayoutPlacer implements Function1 {
   public final Placeable placeable;
   public final Density density;
   public final float offset;

   public OffsetLayoutPlacer(Placeable placeable, Density density, float offset) {
      this.placeable = placeable;
      this.density = density;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope)scopeArg;
      Intrinsics.checkNotNullParameter(scope, "$this$layout");
      int offsetPx = UnitBoxes.roundToPx(this.density, this.offset);
      // x is the rounded offset, y is 0 and the trailing 0.0F is the zIndex; a negative offset
      // moves the child left of the layout origin.
      scope.place(this.placeable, offsetPx, 0, 0.0F);
      return Unit.INSTANCE;
   }
}
