/*
 * Returns a label for kind 0, Unit.INSTANCE for kinds 1 to 5, and a new pattern wrapper for every
 * other kind, negative ones included.
 */
package feedback;
import kotlin.jvm.functions.Function0;

import common.Labels;

import kotlin.Unit;

public final class DefaultValueLambda implements Function0 {
   public final int kind;

   public DefaultValueLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Labels.of("\u041a\u043b\u0438\u0435\u043d\u0442");
         case 1:
            return Unit.INSTANCE;
         case 2:
            return Unit.INSTANCE;
         case 3:
            return Unit.INSTANCE;
         case 4:
            return Unit.INSTANCE;
         case 5:
            return Unit.INSTANCE;
         default:
            // Matches a dot or comma followed by zeros at the end, e.g. ".00" in "12.00" but
            // nothing in "12.50".
            return new Sa.g_2("[.,]0+$");
      }
   }
}
