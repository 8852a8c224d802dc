/*
 * Replays CarPlateKt.CarNumberPlate when Compose restarts its scope. The constructor captures the
 * five arguments and two int words, and invoke returns them to CarNumberPlate together with the
 * composer it receives.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls CarNumberPlate again with the captured modifier, model, texts and duration. flags always
 * gets bit 0 set before updateChangedFlags, and count is passed unchanged.
 */
public final class CarNumberPlateCallWrapper implements Function2 {
   public final Modifier modifier;
   public final CarNumberModel shape;
   public final String title;
   public final String subtitle;
   public final long duration;
   public final int flags;
   public final int count;

   public CarNumberPlateCallWrapper(Modifier modifier, CarNumberModel shape, String title, String subtitle, long duration, int flags, int count) {
      this.modifier = modifier;
      this.shape = shape;
      this.title = title;
      this.subtitle = subtitle;
      this.duration = duration;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument is never read here. The composer is cast inline, so invoke throws
      // ClassCastException when the first argument is not a Composer.
      CarPlateKt.CarNumberPlate(this.modifier, this.shape, this.title, this.subtitle, this.duration, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
