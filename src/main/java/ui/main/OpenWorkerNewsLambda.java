/*
 * Fills a caller-supplied FragmentTransaction according to kind, replacing the host's current tab
 * container and adding a back stack entry. Kind 0 opens ServiceFragment, and any other kind opens
 * LocalNewsFragment, tagged and stacked as "WorkerNews". The transaction is not committed here.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.navhost.FragmentHost;
import app.news2.LocalNewsFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.main.AppActivity;

import ui.service.ServiceFragment;

public final class OpenWorkerNewsLambda implements Function1 {
   public final int kind;
   public final FragmentHost host;

   public OpenWorkerNewsLambda(FragmentHost host, int kind) {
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
         transaction.replace(host.getCurrentTab(), new LocalNewsFragment(), "WorkerNews");
         transaction.addToBackStack("WorkerNews");
      } else {
         int initialState = AppActivity.INITIAL_STATE;
         Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
         int containerId = host.getCurrentTab();
         Fragment fragment = new ServiceFragment();
         // Both "vin" and "manager" are put in the bundle with null values, so containsKey returns
         // true for each even though neither holds a value.
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("vin", null), new Pair<>("manager", null)));
         transaction.replace(containerId, fragment, null);
         // This entry has neither a tag nor a back stack name, so it cannot be found or popped by
         // name.
         transaction.addToBackStack(null);
      }

      return Unit.INSTANCE;
   }
}
