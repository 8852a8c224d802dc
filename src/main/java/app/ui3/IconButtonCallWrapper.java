/*
 * Stores every argument of a ButtonsKt.IconButton call (checked state, label, change callback,
 * modifier, two longs, padding values and an enabled flag) and replays the call with whatever
 * composer invoke supplies. The second invoke argument is discarded.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IconButtonCallWrapper implements Function2 {
   public final boolean checked;
   public final String label;
   public final Function0 onCheckedChange;
   public final Modifier modifier;
   public final long width;
   public final long height;
   public final PaddingValues colors;
   public final boolean enabled;
   public final int flags;
   public final int count;

   /**
    * The PaddingValues parameter is held as colors and is forwarded unchanged in the seventh
    * position.
    */
   public IconButtonCallWrapper(boolean checked, String label, Function0 onCheckedChange, Modifier modifier, long width, long height, PaddingValues colors, boolean enabled, int flags, int count) {
      this.checked = checked;
      this.label = label;
      this.onCheckedChange = onCheckedChange;
      this.modifier = modifier;
      this.width = width;
      this.height = height;
      this.colors = colors;
      this.enabled = enabled;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The argument order must match IconButton's parameter list exactly; flags gains bit 0
      // before updateChangedFlags, and count goes last unchanged.
      ButtonsKt.IconButton(this.checked, this.label, this.onCheckedChange, this.modifier, this.width, this.height, this.colors, this.enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
