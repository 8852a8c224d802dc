/*
 * Single-argument helpers chosen by kind. They read a category's selected option, set a nav
 * argument's type, turn a string into an int, call a(2, ...) on a transition scope, pass a value
 * through, or add a route to navigate options.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import b0.AnimatedContentTransitionScope;
import ui.main.NavigationTransitionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function1 {
   public final int kind;

   public NavigationAction(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 0: {
            FeedbackUiState.Category it = (FeedbackUiState.Category)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            // Returns the option at selectedIndex, and an index outside options makes List.get
            // throw.
            return (CharSequence)it.options.get(it.selectedIndex);
         }
         case 1: {
            NavArgumentBuilder $this$navArgument = (NavArgumentBuilder)p1;
            Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
            NavType.o type$iv = NavType.n;
            $this$navArgument.a.a = (NavType)type$iv;
            return Unit.INSTANCE;
         }
         case 2: {
            String it = (String)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            Integer value = Sa.n_2.C(it);
            // A null from Sa.n_2.C becomes 0, so callers always get an int.
            return value != null ? value.intValue() : 0;
         }
         case 3: {
            AnimatedContentTransitionScope $this$animatedComposable = (AnimatedContentTransitionScope)p1;
            Intrinsics.checkNotNullParameter($this$animatedComposable, "$this$animatedComposable");
            return $this$animatedComposable.a(2, c0.l_2.d(400, 0, null, 6), b0.s_2.e);
         }
         case 4:
            // The argument is returned unchanged after the cast.
            return (s4.e_2.a_2)p1;
         // Kind 5 and above, or any negative kind, land here and register "profile/warning" with
         // NavigationTransitionLambda(4) on the builder.
         default: {
            NavOptionsBuilder $this$navigate = (NavOptionsBuilder)p1;
            Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
            $this$navigate.a("profile/warning", new NavigationTransitionLambda(4));
            return Unit.INSTANCE;
         }
      }
   }
}
