package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import progress.CircularProgressKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls CircularProgressIndicator again with the captured stroke width, gap and brush.
 */
public final class ProgressForwarder implements Function2 {
   public final float strokeWidth;
   public final float gap;
   public final ComposableLambda brush;

   // The last argument is not kept; the changed flags passed on are fixed.
   public ProgressForwarder(float strokeWidth, float gap, ComposableLambda brush, int flags) {
      this.strokeWidth = strokeWidth;
      this.gap = gap;
      this.brush = brush;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Every call passes the same flags, whatever the changed argument holds.
      CircularProgressKt.CircularProgressIndicator(this.strokeWidth, this.gap, this.brush, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(433));
      return Unit.INSTANCE;
   }
}
