/*
 * Writes a fixed value into the shared MutableState: TRUE for kind 2, null for kind 1, and FALSE
 * for kinds 0, 3 and every other kind.
 */
package feedback;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class FlagAction implements Function0 {
   public final int kind;
   public final MutableState state;

   public FlagAction(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 1:
            // Clears rather than sets false, so readers of this state must accept null as well as
            // booleans.
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 2:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 3:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      }
   }
}
