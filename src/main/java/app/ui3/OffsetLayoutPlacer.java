package app.ui3;

import base.Unit;
import functions.Function1;
import app.notification.Intrinsics;
import layout.Density;
import layout.Placeable;

/**
 * Places a single child shifted right by offset, at y 0.
 */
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
      // Converted on each placement; for example, offset 8 at density 2.5 gives 20 px.
      int offsetPx = this.density.roundToPx(this.offset);
      Placeable.PlacementScope.place(scope, this.placeable, offsetPx, 0);
      return Unit.INSTANCE;
   }
}
