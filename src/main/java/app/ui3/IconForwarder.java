package app.ui3;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Calls PlateSection again with the captured modifier and model. flags gets bit 0 set, count
 * passes unchanged, and changed is ignored.
 */
public final class IconForwarder implements Function2 {
   public final e_2 modifier;
   public final EmployeeModel icon;
   public final int flags;
   public final int count;

   public IconForwarder(e_2 modifier, EmployeeModel icon, int flags, int count) {
      this.modifier = modifier;
      this.icon = icon;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      PlateSectionKt.PlateSection(this.modifier, this.icon, (Composer)composer, Companion.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
