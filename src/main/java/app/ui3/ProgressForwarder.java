/*
 * Replays a CircularProgressKt.CircularProgressIndicator call with two floats and a
 * ComposableLambda captured at construction, using the composer supplied to invoke.
 */
package app.ui3;

import base.Unit;
import functions.Function2;
import lambdas.ComposableLambda;
import progress.CircularProgressKt;
import parsing.Companion;
import parsing.Composer;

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
      // The changed mask is always the constant 433, so neither invoke's second argument nor the
      // dropped constructor value affects it.
      CircularProgressKt.CircularProgressIndicator(this.strokeWidth, this.gap, this.brush, (Composer)composer, Companion.updateChangedFlags(433));
      return Unit.INSTANCE;
   }
}
