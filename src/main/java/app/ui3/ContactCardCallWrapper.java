/*
 * Captures the arguments of one ContactCardKt.ContactCard call (an EmployeeItemModel, four
 * callbacks and a modifier) and re-issues that call each time invoke receives a composer. The
 * incoming changed value is not used.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContactCardCallWrapper implements Function2 {
   public final EmployeeItemModel scope;
   public final Function0 first;
   public final Function0 second;
   public final Function0 third;
   public final Function0 fourth;
   public final Modifier modifier;
   public final int flags;

   public ContactCardCallWrapper(EmployeeItemModel scope, Function0 first, Function0 second, Function0 third, Function0 fourth, Modifier modifier, int flags) {
      this.scope = scope;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The four Function0 values keep their constructor order, first through fourth, because
      // ContactCard takes them by position; flags gets bit 0 set before updateChangedFlags.
      ContactCardKt.ContactCard(this.scope, this.first, this.second, this.third, this.fourth, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
