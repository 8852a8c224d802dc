package app.ui3;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function0;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

public final class ChipForwarder implements Function2 {
   public final String label;
   public final Function0 onClick;
   public final e_2 modifier;
   public final boolean enabled;
   public final int flags;
   public final int count;

   /**
    * Constructor order differs from the field order and the call order; flags and count come first
    * here.
    */
   public ChipForwarder(int flags, int count, e_2 modifier, String label, Function0 onClick, boolean enabled) {
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // IconLabelButton takes the flags, count and composer before the modifier, label, callback
      // and enabled state.
      IconLabelButtonKt.IconLabelButton(Companion.updateChangedFlags(this.flags | 1), this.count, (Composer)composer, this.modifier, this.label, this.onClick, this.enabled);
      return Unit.INSTANCE;
   }
}
