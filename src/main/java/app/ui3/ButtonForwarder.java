/*
 * Holds every argument of one ButtonsKt.TextButton call and replays that call when invoked with a
 * composer, returning Unit. The second invoke argument is ignored and the changed mask comes from
 * the stored flags, so each replay uses only the values captured at construction.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ButtonForwarder implements Function2 {
   public final boolean enabled;
   public final Modifier modifier;
   public final Function0 onClick;
   public final String label;
   public final long duration;
   public final boolean checked;
   public final float elevation;
   public final long width;
   public final long height;
   public final int flags;
   public final int count;

   public ButtonForwarder(boolean enabled, Modifier modifier, Function0 onClick, String label, long duration, boolean checked, float elevation, long width, long height, int flags, int count) {
      this.enabled = enabled;
      this.modifier = modifier;
      this.onClick = onClick;
      this.label = label;
      this.duration = duration;
      this.checked = checked;
      this.elevation = elevation;
      this.width = width;
      this.height = height;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Bit 0 of the stored flags is set before updateChangedFlags, and count goes through
      // untouched as the final argument.
      ButtonsKt.TextButton(this.enabled, this.modifier, this.onClick, this.label, this.duration, this.checked, this.elevation, this.width, this.height, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
