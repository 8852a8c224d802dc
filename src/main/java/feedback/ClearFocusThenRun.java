package feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFocusThenRun implements Function0 {
   public final Function0 action;
   public final int kind;
   public final androidx.compose.ui.focus.FocusManager holder;

   public ClearFocusThenRun(androidx.compose.ui.focus.FocusManager holder, Function0 action, int kind) {
      super();
      this.kind = kind;
      this.holder = holder;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Both kinds behave the same. holder.clearFocus(true) always runs before the action, so the action
      // sees it already applied.
      switch (this.kind) {
         case 0:
            this.holder.clearFocus(true);
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.holder.clearFocus(true);
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
