/*
 * Restart callback that calls WebViewWithHeaderKt.WebViewWithHeaderTest again with the composer
 * and the stored changed flags, ORed with 1 and passed through D0.x1_2.c. The caller's
 * changedObject is discarded.
 */
package app.core;

import sid.sdk.ui.base_components.android.WebViewWithHeaderKt;

public final class WebViewPreviewLambda extends A9.q_2 implements z9.p_2 {
   public final int $$changed;

   public WebViewPreviewLambda(int changed) {
      super(2);
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      D0.l_2 composer = (D0.l_2) composerObject;
      ((Number) changedObject).intValue();
      WebViewWithHeaderKt.WebViewWithHeaderTest(composer, D0.x1_2.c(this.$$changed | 1));
      return m9.E_2.a;
   }
}
