/*
 * Draw callback that paints the host's own content, then outlines one path with a stroke and fills
 * a second path with a brush on top of it.
 */
package app.ui3;

import base.Unit;
import drawscope.ContentDrawScope;
import drawscope.DrawScopes;
import drawscope.Stroke;
import functions.Function1;
import graphics.Brush;
import graphics.PathWrapper;
import app.notification.Intrinsics;

public final class ContentDrawer implements Function1 {
   public final PathWrapper backgroundPath;
   public final long cornerRadius;
   public final float strokeWidth;
   public final PathWrapper foregroundPath;
   public final Brush brush;

   public ContentDrawer(PathWrapper backgroundPath, long cornerRadius, float strokeWidth, PathWrapper foregroundPath, Brush brush) {
      this.backgroundPath = backgroundPath;
      this.cornerRadius = cornerRadius;
      this.strokeWidth = strokeWidth;
      this.foregroundPath = foregroundPath;
      this.brush = brush;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      ContentDrawScope scope = (ContentDrawScope)scopeArg;
      Intrinsics.checkNotNullParameter(scope, "$this$onDrawWithContent");
      // Content is drawn first, so the stroke and the brush fill land over it rather than under
      // it.
      scope.drawContent();
      Stroke stroke = new Stroke(this.strokeWidth, 0.0F, 0, 0, null, 30);
      // The long stored as cornerRadius is passed to drawPath alongside the stroke; WavePathDrawer
      // fills this slot with its color.
      DrawScopes.drawPath(scope, this.backgroundPath, this.cornerRadius, 0.0F, stroke, 52);
      DrawScopes.drawBrushPath(scope, this.foregroundPath, this.brush, 0.0F, null, 60);
      return Unit.INSTANCE;
   }
}
