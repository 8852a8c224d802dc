/*
 * Fills a caller-supplied FragmentTransaction by replacing the host's current tab and adding a
 * back stack entry, with the fragment chosen by kind. Kind 0 opens CallOrderFragment, tagged and
 * stacked as "RequestCallFragment", and any other kind opens BlogListFragment. The transaction is
 * not committed here.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.bonus.CallOrderFragment;
import app.dispatch.BlogListFragment;
import app.navhost.FragmentHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.main.AppActivity;

public final class OpenRequestCallLambda implements Function1 {
   public final int kind;
   public final FragmentHost host;

   public OpenRequestCallLambda(FragmentHost host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object arg) {
      FragmentHost host = this.host;
      int kind = this.kind;
      FragmentTransaction transaction = (FragmentTransaction) arg;
      if (kind != 0) {
         int initialState = AppActivity.INITIAL_STATE;
         Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
         int containerId = host.getCurrentTab();
         Fragment fragment = new BlogListFragment();
         Pair[] arguments = new Pair[1];
         // news_id is stored as the Long 0, so a reader of the bundle gets it as a long.
         Long newsId = 0L;
         arguments[0] = new Pair<>("news_id", newsId);
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(arguments));
         // This fragment gets no tag, so findFragmentByTag cannot locate it. Its back stack name
         // "BlogListFragment" still identifies the entry.
         transaction.replace(containerId, fragment, null);
         transaction.addToBackStack("BlogListFragment");
      } else {
         int initialState = AppActivity.INITIAL_STATE;
         Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
         transaction.replace(host.getCurrentTab(), new CallOrderFragment(), "RequestCallFragment");
         transaction.addToBackStack("RequestCallFragment");
      }

      return Unit.INSTANCE;
   }
}
