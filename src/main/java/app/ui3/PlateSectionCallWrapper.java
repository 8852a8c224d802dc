/*
 * Re-runs a PlateSectionKt.PlateSection call from a stored modifier and EmployeeModel each time
 * invoke is given a composer; the second invoke argument is ignored.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PlateSectionCallWrapper implements Function2 {
   public final Modifier modifier;
   public final EmployeeModel icon;
   public final int flags;
   public final int count;

   public PlateSectionCallWrapper(Modifier modifier, EmployeeModel icon, int flags, int count) {
      this.modifier = modifier;
      this.icon = icon;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Bit 0 is set on the stored flags before updateChangedFlags, and count is forwarded
      // untouched.
      PlateSectionKt.PlateSection(this.modifier, this.icon, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
      return Unit.INSTANCE;
   }
}
