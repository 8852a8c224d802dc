/*
 * Captures the ten values of one OptionRow call and replays them as a Compose-style (Composer,
 * Int) function. The constructor sets the fields once, and invoke reads them back and forwards
 * them to OptionRow in the same order.
 */
package app.ui3;

import java.util.List;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls OptionRow again with the captured arguments, keeping constructor order.
 */
public final class OptionRowCallWrapper implements Function2 {
   public final List steps;
   public final Modifier modifier;
   public final int count;
   public final float value;
   public final Function1 onValueChange;
   public final long startTime;
   public final long endTime;
   public final boolean enabled;
   public final int flags;
   public final int extra;

   /**
    * Parameter order follows OptionRow's own parameters, so swapping two of the same type, such as
    * startTime and endTime, still compiles but hands each value to the other slot.
    */
   public OptionRowCallWrapper(List steps, Modifier modifier, int count, float value, Function1 onValueChange, long startTime, long endTime, boolean enabled, int flags, int extra) {
      this.steps = steps;
      this.modifier = modifier;
      this.count = count;
      this.value = value;
      this.onValueChange = onValueChange;
      this.startTime = startTime;
      this.endTime = endTime;
      this.enabled = enabled;
      this.flags = flags;
      this.extra = extra;
   }

   /**
    * Only the composer is cast, to Composer; the second argument is never read or unboxed, so its
    * type does not matter here.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      // The changed argument is ignored. Only flags gets bit 0 set and passes through
      // updateChangedFlags; extra, the last argument, is passed unchanged.
      OptionRowKt.OptionRow(this.steps, this.modifier, this.count, this.value, this.onValueChange, this.startTime, this.endTime, this.enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
      return Unit.INSTANCE;
   }
}
