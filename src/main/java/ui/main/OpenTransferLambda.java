/*
 * Fills a caller-supplied FragmentTransaction according to kind. Each branch replaces the host's
 * current tab container and adds a back stack entry named like the fragment's tag. Kind 0 opens
 * TransitListFragment as "TransferCarsParent" with show_orders set to true, and kind 1 opens
 * ServiceHistoryFragment as "ServiceHistory". Any other kind opens the fragment from
 * VehicleListFragment.Factory.newInstance() as "AddVehicleFragment". Nothing here commits the
 * transaction.
 */
package ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.navhost.FragmentHost;
import app.ui.handlers2.ServiceHistoryFragment;
import app.ui.request.TransitListFragment;
import app.vehicle.list.VehicleListFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.main.AppActivity;

public final class OpenTransferLambda implements Function1 {
   public final int kind;
   public final FragmentHost host;

   public OpenTransferLambda(FragmentHost host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object arg) {
      FragmentHost host = this.host;
      int kind = this.kind;
      FragmentTransaction transaction = (FragmentTransaction) arg;
      if (kind != 0) {
         // Kind values other than 0 and 1, including negative ones, fall into this branch.
         if (kind != 1) {
            int initialState = AppActivity.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
            transaction.replace(host.getCurrentTab(), VehicleListFragment.Factory.newInstance(), "AddVehicleFragment");
            transaction.addToBackStack("AddVehicleFragment");
         } else {
            int initialState = AppActivity.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
            int containerId = host.getCurrentTab();
            // The fragment receives an empty Bundle rather than no arguments, so getArguments()
            // returns a non-null Bundle with no keys.
            Bundle bundle = new Bundle();
            Fragment fragment = new ServiceHistoryFragment();
            fragment.setArguments(bundle);
            transaction.replace(containerId, fragment, "ServiceHistory");
            transaction.addToBackStack("ServiceHistory");
         }
      } else {
         int initialState = AppActivity.INITIAL_STATE;
         Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
         int containerId = host.getCurrentTab();
         Fragment fragment = new TransitListFragment();
         Pair[] arguments = new Pair[1];
         Boolean showOrders = Boolean.TRUE;
         // show_orders is stored as the boxed Boolean true.
         arguments[0] = new Pair<>("show_orders", showOrders);
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(arguments));
         transaction.replace(containerId, fragment, "TransferCarsParent");
         transaction.addToBackStack("TransferCarsParent");
      }

      return Unit.INSTANCE;
   }
}
