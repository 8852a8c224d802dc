/*
 * Groups six small Function1 bodies selected by kind, each casting its argument to a different
 * type. Kind 0 fills a fragment transaction with a NewsListFragment, and kind 1 formats an
 * Integer. Kinds 2 and 3 return the result of d on a b0.r_2 scope, kind 4 sets a flag on popUpTo
 * options, and any other kind formats a KeyValue item. The return type differs by kind: Unit, a
 * String, the result of d, or null.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;

import app.inventory4.KeyValue;
import app.news.NewsListFragment;

import b0.E0_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.main.AppActivity;

public final class NavigationTransitionLambda implements Function1 {
   public final int kind;

   public NavigationTransitionLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      b0.t_2 transition = b0.t_2.e;
      E0_2 noTransition = null;
      switch (this.kind) {
         case 0: {
            H_2 transaction = (H_2) arg;
            int initialState = AppActivity.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
            Fragment fragment = new NewsListFragment();
            Pair[] arguments = new Pair[1];
            Boolean showBack = Boolean.TRUE;
            // The fragment receives "show_back" set to true, inside the bundle returned by
            // g2.d_2.a.
            arguments[0] = new Pair<>("show_back", showBack);
            fragment.setArguments(g2.d_2.a(arguments));
            transaction.f(2131362559, fragment, null);
            transaction.c(null);
            return Unit.INSTANCE;
         }
         case 1:
            // An Integer 12 becomes "12", and a null arg throws on unboxing.
            return String.valueOf(((Integer) arg).intValue());
         case 2: {
            b0.r_2 scope = (b0.r_2) arg;
            Intrinsics.checkNotNullParameter(scope, "$this$animatedComposable");
            return scope.d(3, c0.l_2.d(400, 0, null, 6), transition);
         }
         case 3: {
            // Animates only when the entry belongs to the contacts route
            b0.r_2 scope = (b0.r_2) arg;
            Intrinsics.checkNotNullParameter(scope, "$this$composable");
            // The route is read from b.g of the scope's entry and compared by equality, so a null
            // route also yields null.
            return Intrinsics.areEqual(((S3.i_2) scope.e()).b.g, "contacts")
                  ? scope.d(0, c0.l_2.d(400, 0, null, 6), transition)
                  : noTransition;
         }
         case 4: {
            S3.W_2 options = (S3.W_2) arg;
            Intrinsics.checkNotNullParameter(options, "$this$popUpTo");
            // Sets field a to true on the options passed in and returns Unit.
            options.a = true;
            return Unit.INSTANCE;
         }
         default: {
            KeyValue item = (KeyValue) arg;
            Intrinsics.checkNotNullParameter(item, "it");
            // Passes the key, a single space and the value to I.e_2.h and returns its result.
            return I.e_2.h(item.getKey(), " ", item.getValue());
         }
      }
   }
}
