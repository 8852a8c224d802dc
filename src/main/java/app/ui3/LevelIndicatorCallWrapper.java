/*
 * Replays one LevelIndicatorKt.levelIndicator call with a stored item list, modifier and int,
 * taking the composer from invoke and ignoring its second argument.
 */
package app.ui3;

import java.util.ArrayList;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LevelIndicatorCallWrapper implements Function2 {
   public final ArrayList items;
   public final Modifier modifier;
   public final int flags;

   // The last argument is not kept; the changed flags passed on are fixed.
   public LevelIndicatorCallWrapper(ArrayList items, Modifier modifier, int flags, int changedFlags) {
      this.items = items;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The changed mask is the constant 49 on every replay, independent of flags and of the value
      // dropped in the constructor.
      LevelIndicatorKt.levelIndicator(this.items, this.modifier, this.flags, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(49));
      return Unit.INSTANCE;
   }
}
