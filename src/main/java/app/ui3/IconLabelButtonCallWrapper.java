/*
 * Replays one IconLabelButtonKt.IconLabelButton call from its captured label, click callback,
 * modifier and enabled state, using the composer handed to invoke and ignoring its second
 * argument.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IconLabelButtonCallWrapper implements Function2 {
   public final String label;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final int flags;
   public final int count;

   /**
    * The constructor parameters run flags, count, modifier, label, onClick, enabled, which differs
    * from the call order, so callers must follow this list rather than IconLabelButton's.
    */
   public IconLabelButtonCallWrapper(int flags, int count, Modifier modifier, String label, Function0 onClick, boolean enabled) {
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // IconLabelButton takes the label, callback, modifier and enabled state, then the composer,
      // the flags and the count of defaulted parameters.
      IconLabelButtonKt.IconLabelButton(this.label, this.onClick, this.modifier, this.enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
