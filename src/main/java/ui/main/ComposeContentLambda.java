/*
 * Turns a call with two arguments into a call to RewardsScreenKt.ItemList. It passes the four
 * captured values, the first argument cast to D0.l_2, and a flags value from D0.x1_2.c(1). The
 * constructor's changed argument is not stored.
 */
package ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
   public final MenuEvent.Section.PromotionEntry holder;
   public final Function1 leadingContent;
   public final Function1 trailingContent;
   public final androidx.compose.ui.e_2 modifier;

   public ComposeContentLambda(MenuEvent.Section.PromotionEntry holder, Function1 leadingContent, Function1 trailingContent,
         androidx.compose.ui.e_2 modifier, int changed) {
      this.holder = holder;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      D0.l_2 composer = (D0.l_2) first;
      ((Integer) second).getClass();
      // The cast above throws if the second argument is not an Integer, and getClass throws
      // NullPointerException if it is null. Flags are computed from the constant 1, not from that
      // argument.
      int flags = D0.x1_2.c(1);
      Function1 trailingContent = this.trailingContent;
      androidx.compose.ui.e_2 modifier = this.modifier;
      RewardsScreenKt.ItemList(this.holder, this.leadingContent, trailingContent, modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
