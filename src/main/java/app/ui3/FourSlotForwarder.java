package app.ui3;

import androidx.compose.ui.e_2;
import base.Unit;
import functions.Function0;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Calls ContactCard again with the captured model, the four callbacks in order and the modifier.
 * The changed argument is ignored, and flags always gets bit 0 set before updateChangedFlags.
 */
public final class FourSlotForwarder implements Function2 {
   public final EmployeeItemModel scope;
   public final Function0 first;
   public final Function0 second;
   public final Function0 third;
   public final Function0 fourth;
   public final e_2 modifier;
   public final int flags;

   public FourSlotForwarder(EmployeeItemModel scope, Function0 first, Function0 second, Function0 third, Function0 fourth, e_2 modifier, int flags) {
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
      ContactCardKt.ContactCard(this.scope, this.first, this.second, this.third, this.fourth, this.modifier, (Composer)composer, Companion.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
