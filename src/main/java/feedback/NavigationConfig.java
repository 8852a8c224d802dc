/*
 * Navigation configuration functions chosen by kind, each applied to one argument. They return a
 * string as is, configure navigate options aimed at AddBonus or Version, set a nav argument's
 * type, or normalize a string and pass it to Sa.r_2.A0 with 9. The rest pick a transition, take a
 * receiver and return Unit, or combine two transitions. Kinds 1 and 2 share the same steps and
 * differ only in the target class and the pop-up flag.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;
import b0.AnimatedContentTransitionScope;
import b0.C0_2;
import b0.f0_2;
import ui.bonus.adding.AddBonus;
import app.common.StringUtilsKt;
import destinations.NoSlideDestination;
import m1.g0_2;
import kotlin.Unit;
import ui.splash.Version;
import kotlin.jvm.functions.Function1;

public final class NavigationConfig implements Function1 {
   public final int kind;

   public NavigationConfig(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      // Stays null so case 5 can return no transition.
      C0_2 noTransition = null;
      switch (this.kind) {
         case 0: {
            String it = (String)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            return it;
         }
         case 1: {
            NavOptionsBuilder $this$navigate = (NavOptionsBuilder)p1;
            Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
            $this$navigate.h = Reflection.a.b(AddBonus.class);
            // d is set to -1 and f is cleared, but f and g are then overwritten from a fresh
            // PopUpToBuilder, so the flag that counts is the one set on that builder (false here).
            $this$navigate.d = -1;
            $this$navigate.f = false;
            PopUpToBuilder $this$popUpTo$iv = new PopUpToBuilder();
            $this$popUpTo$iv.a = false;
            Unit unit = Unit.INSTANCE;
            $this$navigate.f = $this$popUpTo$iv.a;
            $this$navigate.g = $this$popUpTo$iv.b;
            return Unit.INSTANCE;
         }
         case 2: {
            NavOptionsBuilder $this$navigate = (NavOptionsBuilder)p1;
            Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
            $this$navigate.h = Reflection.a.b(Version.class);
            $this$navigate.d = -1;
            $this$navigate.f = false;
            PopUpToBuilder $this$popUpTo$iv = new PopUpToBuilder();
            // Same as case 1, except the target is Version and the builder flag is true.
            $this$popUpTo$iv.a = true;
            Unit unit = Unit.INSTANCE;
            $this$navigate.f = $this$popUpTo$iv.a;
            $this$navigate.g = $this$popUpTo$iv.b;
            return Unit.INSTANCE;
         }
         case 3: {
            NavArgumentBuilder $this$navArgument = (NavArgumentBuilder)p1;
            Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
            NavType.i type$iv = NavType.b;
            $this$navArgument.a.a = (NavType)type$iv;
            return Unit.INSTANCE;
         }
         case 4: {
            String it = (String)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            // Normalization runs first, so Sa.r_2.A0 sees the normalized text.
            return Sa.r_2.A0(9, StringUtilsKt.normalize(it));
         }
         case 5: {
            AnimatedContentTransitionScope $this$animatedComposable = (AnimatedContentTransitionScope)p1;
            Intrinsics.checkNotNullParameter($this$animatedComposable, "$this$animatedComposable");
            // Returns null when the destination name of the entry from b() equals
            // NoSlideDestination's class name, so those screens get no slide. Every other
            // destination gets a(1, ...).
            return !Intrinsics.areEqual(((NavBackStackEntry)$this$animatedComposable.b()).b.g, NoSlideDestination.class.getName())
                  ? $this$animatedComposable.a(1, c0.l_2.d(400, 0, null, 6), b0.s_2.e) : noTransition;
         }
         case 6: {
            g0_2.a_2 receiver = (g0_2.a_2)p1;
            // Returns Unit and does nothing with the receiver beyond the cast.
            return Unit.INSTANCE;
         }
         default: {
            AnimatedContentTransitionScope $this$AnimatedContent = (AnimatedContentTransitionScope)p1;
            Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
            return b0.n_2.c(f0_2.c(c0.l_2.d(1000, 0, null, 6), 2), f0_2.d(c0.l_2.d(1000, 0, null, 6), 2));
         }
      }
   }
}
