/*
 * Two-argument click callback bound to a root, a fragment manager and an ElkViewModel. Each call
 * wraps the captured root, the clicked Click and the fragment manager in a ClickIntent and hands
 * that intent to the view model.
 */
package app.core;

import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;

public final class ClickHandlerLambda extends A9.q_2 implements z9.p_2 {
   public final ElkViewModel $handler;
   public final ELKData.Root $root;
   public final androidx.fragment.app.n_2 $fragmentManager;

   public ClickHandlerLambda(ElkViewModel handler, ELKData.Root root, androidx.fragment.app.n_2 fragmentManager) {
      super(2);
      this.$handler = handler;
      this.$root = root;
      this.$fragmentManager = fragmentManager;
   }

   @Override
   public final Object invoke(Object dataObject, Object clickObject) {
      ELKData data = (ELKData) dataObject;
      Click click = (Click) clickObject;
      A9.o_2.g(data, "elkData");
      // The intent is built from the captured $root, not from the ELKData argument. That argument
      // goes no further than the A9.o_2.g call above.
      ClickIntent intent = new ClickIntent(this.$root, click, this.$fragmentManager);
      this.$handler.handleIntent(intent);
      return m9.E_2.a;
   }
}
