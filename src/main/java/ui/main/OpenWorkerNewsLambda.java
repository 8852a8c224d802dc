package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;

import app.navhost.FragmentHost;
import app.news2.LocalNewsFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.main.AppActivity;

import ui.service.ServiceFragment;

/**
 * kind 0 opens ServiceFragment. Any other kind opens LocalNewsFragment, with WorkerNews passed to
 * both transaction calls.
 */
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
      H_2 transaction = (H_2) arg;
      if (kind != 0) {
         int initialState = AppActivity.INITIAL_STATE;
         Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
         transaction.f(host.getCurrentTab(), new LocalNewsFragment(), "WorkerNews");
         transaction.c("WorkerNews");
      } else {
         int initialState = AppActivity.INITIAL_STATE;
         Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
         int containerId = host.getCurrentTab();
         Fragment fragment = new ServiceFragment();
         // vin and manager are put in as null, so both keys are present without a value.
         // transaction.f and transaction.c then both get null.
         fragment.setArguments(g2.d_2.a(new Pair<>("vin", null), new Pair<>("manager", null)));
         transaction.f(containerId, fragment, null);
         transaction.c(null);
      }

      return Unit.INSTANCE;
   }
}
