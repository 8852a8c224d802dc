/*
 * Placement step of a custom layout that positions seven measured children. leading and label are
 * always placed, so they must be non-null; the others are placed only when present. Spacing comes
 * from DropdownDefaults, converted to pixels through the captured density. Horizontal positions
 * build outward from trailingOffset: the prefix width shifts suffix and label, and the placeholder
 * width shifts supporting.
 */
package app.ui3;

import base.Unit;
import density.DensityScope;
import functions.Function1;
import app.notification.Intrinsics;
import layout.Density;
import layout.Placeable;

public final class LayoutPlaceablesPlacer implements Function1 {
   public final Density density;
   public final Placeable leading;
   public final Placeable trailing;
   public final int trailingOffset;
   public final Placeable prefix;
   public final int prefixOffset;
   public final Placeable suffix;
   public final Placeable label;
   public final Placeable placeholder;
   public final int width;
   public final int height;
   public final int paddingTop;
   public final Placeable supporting;

   public LayoutPlaceablesPlacer(Density density, Placeable leading, Placeable trailing, int trailingOffset, Placeable prefix, int prefixOffset, Placeable suffix, Placeable label, Placeable placeholder, int width, int height, int paddingTop, Placeable supporting) {
      this.density = density;
      this.leading = leading;
      this.trailing = trailing;
      this.trailingOffset = trailingOffset;
      this.prefix = prefix;
      this.prefixOffset = prefixOffset;
      this.suffix = suffix;
      this.label = label;
      this.placeholder = placeholder;
      this.width = width;
      this.height = height;
      this.paddingTop = paddingTop;
      this.supporting = supporting;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope)scopeArg;
      Intrinsics.checkNotNullParameter(scope, "$this$layout");
      float spacing = DropdownDefaults.dropdownSpacing;
      DensityScope densityScope = this.density;
      // Integer division truncates, so a spacing of 16 px gives halfSpacing 8 and 15 px gives 7;
      // this half gap is the base vertical offset for most children.
      int halfSpacing = densityScope.roundToPx(spacing) / 2;
      Placeable.PlacementScope.place(scope, this.leading, 0, halfSpacing);
      int trailingOffset = this.trailingOffset;
      Placeable trailing = this.trailing;
      if (trailing != null) {
         // trailing sits at the top edge, pulled left of trailingOffset by labelSpacing in pixels;
         // for example, offset 100 and a labelSpacing of 12 px put it at x 88.
         Placeable.PlacementScope.place(scope, trailing, trailingOffset - densityScope.roundToPx(DropdownDefaults.labelSpacing), 0);
      }

      int prefixOffset = this.prefixOffset;
      Placeable prefix = this.prefix;
      if (prefix != null) {
         Placeable.PlacementScope.place(scope, prefix, trailingOffset, halfSpacing + prefixOffset);
      }

      int prefixWidth;
      if (prefix != null) {
         prefixWidth = prefix.width;
      } else {
         prefixWidth = 0;
      }

      Placeable suffix = this.suffix;
      if (suffix != null) {
         Placeable.PlacementScope.place(scope, suffix, trailingOffset + prefixWidth, halfSpacing + prefixOffset);
      }

      // rowY is the shared row used by label and supporting, and it equals the y already used for
      // prefix and suffix.
      int rowY = prefixOffset + halfSpacing;
      Placeable.PlacementScope.placeRelative(scope, this.label, trailingOffset + prefixWidth, rowY);
      Placeable placeholder = this.placeholder;
      int width = this.width;
      int height = this.height;
      if (placeholder != null) {
         // Anchored from the right: width 300, placeholder width 40 and height 20 give x 240. With
         // paddingTop 40, halfSpacing 8 and placeholder height 20, y is 20 + 4 - 10 = 14.
         int placeholderX = width - placeholder.width - height;
         int quarterSpacing = halfSpacing / 2;
         // Vertically centred on the top padding
         Placeable.PlacementScope.placeRelative(scope, placeholder, placeholderX, this.paddingTop / 2 + quarterSpacing - placeholder.height / 2);
      }

      Placeable supporting = this.supporting;
      if (supporting != null) {
         int supportingX = width - supporting.width - height;
         int placeholderWidth = 0;
         if (placeholder != null) {
            placeholderWidth = placeholder.width;
         }

         // supporting is right-anchored like placeholder and shifted further left by the
         // placeholder's width when one exists, so the two sit side by side.
         Placeable.PlacementScope.placeRelative(scope, supporting, supportingX - placeholderWidth, rowY);
      }

      return Unit.INSTANCE;
   }
}
