/*
 * Keyboard-action callback that runs the stored action only when the enabled value captured at
 * construction is true.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.KeyboardActionScope;

public final class KeyboardActionsHandler implements Function1 {
   public final boolean enabled;
   public final Function0 onAction;

   public KeyboardActionsHandler(Function0 onAction, boolean enabled) {
      this.enabled = enabled;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object scope) {
      // The cast throws ClassCastException for a non-KeyboardActionScope argument, and the check
      // throws on null, both before enabled is read.
      Intrinsics.checkNotNullParameter((KeyboardActionScope)scope, "$this$KeyboardActions");
      if (this.enabled) {
         this.onAction.invoke();
      }

      return Unit.INSTANCE;
   }
}
