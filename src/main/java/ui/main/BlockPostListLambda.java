/*
 * Fills a FragmentTransaction supplied by the caller. It replaces the host's current tab container
 * with a new fragment and adds a back stack entry whose name matches the fragment's tag. Kind 0
 * opens BlockPostFragment as "BlockPostListFragment", and any other kind opens TabsFragment as
 * "CurrentOrdersParent". Nothing here commits the transaction, which stays the caller's job.
 */
package ui.main;

import androidx.fragment.app.FragmentTransaction;

import app.blockpost.BlockPostFragment;
import app.navhost.FragmentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.orders.TabsFragment;


public final class BlockPostListLambda implements Function1 {
   public final int kind;
   public final FragmentHost host;

   public BlockPostListLambda(FragmentHost host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object arg) {
      FragmentHost host = this.host;
      int kind = this.kind;
      FragmentTransaction transaction = (FragmentTransaction) arg;
      if (kind != 0) {
         Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
         transaction.replace(host.getCurrentTab(), new TabsFragment(), "CurrentOrdersParent");
         transaction.addToBackStack("CurrentOrdersParent");
      } else {
         Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
         transaction.replace(host.getCurrentTab(), new BlockPostFragment(), "BlockPostListFragment");
         transaction.addToBackStack("BlockPostListFragment");
      }

      return Unit.INSTANCE;
   }
}
