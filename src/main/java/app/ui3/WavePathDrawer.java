/*
 * Builds, inside a draw cache, a line path through a list of numeric values and a fill path
 * beneath it, then returns a draw callback that strokes the line in the given color and fills the
 * area below with the brush. Values are spread evenly across the width and scaled vertically by
 * amplitude between equal top and bottom insets. A zero amplitude replaces the curve with a
 * rectangle covering the lower seventy percent of the area.
 */
package app.ui3;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import base.Unit;
import collections.CollectionSizes;
import collections.CollectionsKt;
import draw.DrawScope;
import functions.Function1;
import geometry.OffsetUtils;
import geometry.SizeUtils;
import graphics.Brush;
import graphics.PathFactory;
import graphics.PathWrapper;
import app.notification.Intrinsics;
import app.common.ListToString;
import app.lambda.ComposerUtils;
import ranges.IntRangeIterator;
import ranges.Ranges;

public final class WavePathDrawer implements Function1 {
   public final float amplitude;
   public final List points;
   public final float fraction;
   public final float maxValue;
   public final long color;
   public final float strokeWidth;
   public final Brush brush;

   public WavePathDrawer(float amplitude, List points, float fraction, float maxValue, long color, float strokeWidth, Brush brush) {
      this.amplitude = amplitude;
      this.points = points;
      this.fraction = fraction;
      this.maxValue = maxValue;
      this.color = color;
      this.strokeWidth = strokeWidth;
      this.brush = brush;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      DrawScope scope = (DrawScope)scopeArg;
      Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
      PathWrapper linePath = PathFactory.newPath();
      float amplitude = this.amplitude;
      Path path = linePath.path;
      if (amplitude == 0.0F) {
         // No spread in the values: draw a plain block over the lower part of the area
         float top = SizeUtils.height(scope.cacheParams.getSize()) * 0.3F;
         float right = SizeUtils.width(scope.cacheParams.getSize());
         float bottom = SizeUtils.height(scope.cacheParams.getSize());
         // Any NaN among the edges makes this throw IllegalStateException; the RectF is created
         // lazily on the path wrapper and then filled in.
         if (!Float.isNaN(0.0F) && !Float.isNaN(top) && !Float.isNaN(right) && !Float.isNaN(bottom)) {
            if (linePath.rect == null) {
               linePath.rect = new RectF();
            }

            RectF rect = linePath.rect;
            Intrinsics.checkNotNull(rect);
            rect.set(0.0F, top, right, bottom);
            RectF bounds = linePath.rect;
            Intrinsics.checkNotNull(bounds);
            path.addRect(bounds, Path.Direction.CCW);
         } else {
            throw new IllegalStateException("Invalid rectangle, make sure no value is NaN");
         }
      } else {
         float width = SizeUtils.width(scope.cacheParams.getSize());
         List points = this.points;
         // points needs at least two entries; with 4 points over width 300, step is 100 and x runs
         // 0, 100, 200, 300.
         float step = width / (float)(points.size() - 1);
         // inset is the fraction of height kept free at both top and bottom; height 100 and
         // fraction 0.1 give inset 10 and usableHeight 80.
         float inset = SizeUtils.height(scope.cacheParams.getSize()) * this.fraction;
         float usableHeight = SizeUtils.height(scope.cacheParams.getSize()) - inset * 2.0F;
         int capacity = CollectionSizes.collectionSizeOrDefault(new ListToString<>(points), 10);
         ArrayList offsets = new ArrayList(capacity);
         int index = 0;

         for (Object point : points) {
            int next = index + 1;
            // index only turns negative after int overflow, and the check then throws instead of
            // going on.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            // y = usableHeight - (v - maxValue) / amplitude * usableHeight + inset; with amplitude
            // 50 and maxValue 100, v 100 maps to 90, v 125 to 50 and v 150 to 10, so larger values
            // sit higher.
            offsets.add(new OffsetUtils(ComposerUtils.packOffset((float)index * step, usableHeight - (((Number)point).floatValue() - this.maxValue) / amplitude * usableHeight + inset)));
            index = next;
         }

         // An empty list makes get(0) throw IndexOutOfBoundsException here.
         linePath.moveTo(OffsetUtils.x(((OffsetUtils)offsets.get(0)).packed), OffsetUtils.y(((OffsetUtils)offsets.get(0)).packed));
         IntRangeIterator iterator = Ranges.until(1, offsets.size()).iterator();

         // Smooth curve through the points, with control points halfway between neighbours
         while (iterator.hasNext) {
            int current = iterator.nextInt();
            float currentX = OffsetUtils.x(((OffsetUtils)offsets.get(current)).packed);
            int previous = current - 1;
            float controlX = (OffsetUtils.x(((OffsetUtils)offsets.get(previous)).packed) + currentX) / 2.0F;
            float previousY = OffsetUtils.y(((OffsetUtils)offsets.get(previous)).packed);
            float endX = OffsetUtils.x(((OffsetUtils)offsets.get(current)).packed);
            // Both control points share the midpoint x, the first at the previous y and the second
            // at the current y, which gives a flat tangent at every data point; for example,
            // (0,90) to (100,10) uses controls (50,90) and (50,10).
            linePath.cubicTo(controlX, previousY, (OffsetUtils.x(((OffsetUtils)offsets.get(previous)).packed) + endX) / 2.0F, OffsetUtils.y(((OffsetUtils)offsets.get(current)).packed), OffsetUtils.x(((OffsetUtils)offsets.get(current)).packed), OffsetUtils.y(((OffsetUtils)offsets.get(current)).packed));
         }
      }

      PathWrapper fillPath = PathFactory.newPath();
      float originX = OffsetUtils.x(0L);
      float originY = OffsetUtils.y(0L);
      // The fill path starts as a copy of the line or rectangle, then runs to the bottom-right and
      // bottom-left corners and closes, covering everything below the line.
      fillPath.path.addPath(path, originX, originY);
      fillPath.lineTo(SizeUtils.width(scope.cacheParams.getSize()), SizeUtils.height(scope.cacheParams.getSize()));
      fillPath.lineTo(0.0F, SizeUtils.height(scope.cacheParams.getSize()));
      fillPath.close();
      float strokeWidth = this.strokeWidth;
      Brush brush = this.brush;
      long color = this.color;
      // The line path goes into the stroked slot with the color and stroke width, and the fill
      // path into the brush slot, so the fill is painted after the outline.
      return scope.onDrawWithContent(new ContentDrawer(linePath, color, strokeWidth, fillPath, brush));
   }
}
