package feedback;

import D0.x1_2;

import m9.E_2;

/**
 * This holds every ReportContent argument except the composer, so the form can be rendered later
 * from just that. The second invoke argument and the trailing constructor int are ignored.
 */
public final class CompositeInvoker implements z9.p_2 {
   public final FeedbackUiState content;
   public final z9.a_2 onChange;
   public final z9.p_2 onClear;
   public final z9.l_2 onStart;
   public final z9.a_2 onStop;
   public final z9.l_2 onRetry;
   public final z9.l_2 onDismiss;
   public final z9.a_2 onSelect;
   public final z9.a_2 onItem;

   public CompositeInvoker(FeedbackUiState content, z9.a_2 onChange, z9.p_2 onClear, z9.l_2 onStart, z9.a_2 onStop,
         z9.l_2 onRetry, z9.l_2 onDismiss, z9.a_2 onSelect, z9.a_2 onItem, int unused) {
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
      D0.l_2 composer = (D0.l_2) first;
      int changed = x1_2.c(1);
      ReportFormKt.ReportContent(this.content, this.onChange, this.onClear, this.onStart, this.onStop,
            this.onRetry, this.onDismiss, this.onSelect, this.onItem, composer, changed);
      return E_2.a;
   }
}
