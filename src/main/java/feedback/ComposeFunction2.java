/*
 * Wraps a call to the CategorySection composable as a function of a Composer and an int, replaying
 * the enabled flag, category state, change callback and modifier captured at construction.
 */
package feedback;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFunction2 implements Function2 {
   public final Function1 onChange;
   public final FeedbackUiState.Category state;
   public final androidx.compose.ui.Modifier modifier;
   public final boolean enabled;

   public ComposeFunction2(boolean enabled, FeedbackUiState.Category state, Function1 onChange, androidx.compose.ui.Modifier modifier, int flags) {
      super();
      this.enabled = enabled;
      this.state = state;
      this.onChange = onChange;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      ((Number)p2).intValue();
      // The changed mask comes from the constant 3073 rather than from the int argument.
      int $changed = RecomposeScopeImplKt.updateChangedFlags(3073);
      ReportFormKt.CategorySection(this.enabled, this.state, this.onChange, this.modifier, $composer, $changed);
      return Unit.INSTANCE;
   }
}
