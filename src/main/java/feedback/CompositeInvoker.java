/*
 * Renders the report form by handing the stored state and eight callbacks to
 * ReportFormKt.ReportContent each time it is invoked. The first argument must be the Composer; the
 * second is ignored.
 */
package feedback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class CompositeInvoker implements Function2 {
   public final FeedbackUiState content;
   public final Function0 onChange;
   public final Function2 onClear;
   public final Function1 onStart;
   public final Function0 onStop;
   public final Function1 onRetry;
   public final Function1 onDismiss;
   public final Function0 onSelect;
   public final Function0 onItem;

   /**
    * The final int argument is not stored. Callbacks go to ReportContent in exactly the order
    * received here, so swapping two of the same function type would compile but wire them to the
    * wrong slots.
    */
   public CompositeInvoker(FeedbackUiState content, Function0 onChange, Function2 onClear, Function1 onStart, Function0 onStop,
         Function1 onRetry, Function1 onDismiss, Function0 onSelect, Function0 onItem, int unused) {
      this.content = content;
      this.onChange = onChange;
      this.onClear = onClear;
      this.onStart = onStart;
      this.onStop = onStop;
      this.onRetry = onRetry;
      this.onDismiss = onDismiss;
      this.onSelect = onSelect;
      this.onItem = onItem;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer) first;
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      ReportFormKt.ReportContent(this.content, this.onChange, this.onClear, this.onStart, this.onStop,
            this.onRetry, this.onDismiss, this.onSelect, this.onItem, composer, changed);
      return Unit.INSTANCE;
   }
}
