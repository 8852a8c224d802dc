/*
 * Captures a MenuEvent and eleven callbacks, and on invoke forwards them all in declaration order
 * to RewardsScreenKt.BonusContent. It also passes the first argument cast to D0.l_2 and flags from
 * D0.x1_2.c(1). Nine of the callbacks are Function0, while onSearch and onFilter are Function2.
 * The changed constructor argument is not stored.
 */
package ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavGraphBuilderLambda implements Function2 {
   public final MenuEvent holder;
   public final Function0 header;
   public final Function0 footer;
   public final Function0 body;
   public final Function0 banner;
   public final Function2 onSearch;
   public final Function2 onFilter;
   public final Function0 onDetail;
   public final Function0 onRetry;
   public final Function0 onSubmit;
   public final Function0 onClose;
   public final Function0 onBack;

   public NavGraphBuilderLambda(MenuEvent holder, Function0 header, Function0 footer, Function0 body, Function0 banner,
         Function2 onSearch, Function2 onFilter, Function0 onDetail, Function0 onRetry, Function0 onSubmit,
         Function0 onClose, Function0 onBack, int changed) {
      this.holder = holder;
      this.header = header;
      this.footer = footer;
      this.body = body;
      this.banner = banner;
      this.onSearch = onSearch;
      this.onFilter = onFilter;
      this.onDetail = onDetail;
      this.onRetry = onRetry;
      this.onSubmit = onSubmit;
      this.onClose = onClose;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      D0.l_2 composer = (D0.l_2) first;
      ((Integer) second).getClass();
      // As with the cast above, a null or non-Integer second argument throws. Flags depend only on
      // the constant 1.
      int flags = D0.x1_2.c(1);
      Function0 onClose = this.onClose;
      Function0 onBack = this.onBack;
      RewardsScreenKt.BonusContent(this.holder, this.header, this.footer, this.body, this.banner, this.onSearch,
            this.onFilter, this.onDetail, this.onRetry, this.onSubmit, onClose, onBack, composer, flags);
      return Unit.INSTANCE;
   }
}
