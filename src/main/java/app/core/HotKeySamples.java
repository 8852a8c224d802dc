/*
 * Holds sample hot-key data and a container composable. The static block builds four sample hot
 * keys with all-default clicks and hands the array to n9.o_2.S, keeping no reference to it.
 * HotKeyContainer works out change flags for its parameters and skips its body when the flag check
 * and restartComposer.u() allow it. Otherwise it resolves the radius and elevation, builds a
 * rounded shape, a colour set and a uniform elevation set, and passes the content, wrapped in
 * ContentLambda, to A0.B_2.c. In both cases it finally registers CardContentLambda so the call can
 * run again.
 */
package app.core;

import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;

public abstract class HotKeySamples {
   static {
      Click realEstateClick = new Click(null, null, null, null, null, 31, null);
      // The four entries differ only in their titles; all share one image URL and a Click built
      // with the same constructor arguments.
      ELKData.HotKey realEstate = new ELKData.HotKey("Недвижимость", "https://vk.com/sticker/1-6157-512", realEstateClick, null, null, null, null, 120, null);
      Click paymentClick = new Click(null, null, null, null, null, 31, null);
      ELKData.HotKey payment = new ELKData.HotKey("Оплата", "https://vk.com/sticker/1-6157-512", paymentClick, null, null, null, null, 120, null);
      Click favoritesClick = new Click(null, null, null, null, null, 31, null);
      ELKData.HotKey favorites = new ELKData.HotKey("Избранное", "https://vk.com/sticker/1-6157-512", favoritesClick, null, null, null, null, 120, null);
      Click cartClick = new Click(null, null, null, null, null, 31, null);
      n9.o_2.S(new ELKData.HotKey[]{realEstate, payment, favorites, new ELKData.HotKey("Корзина", "https://vk.com/sticker/1-6157-512", cartClick, null, null, null, null, 120, null)});
   }

   public static final void HotKeyContainer(androidx.compose.ui.Modifier modifier, long containerColor, float cornerRadius, float elevation, L0.a_2 content, D0.l_2 composer, int changed, int defaults) {
      A9.o_2.g(content, "content");
      D0.m_2 restartComposer = composer.r(-476611052);
      int dirty;
      // Each parameter block follows one rule: when the caller's changed bits under the mask are
      // zero, restartComposer compares the argument and one of two values is ORed in. Here that is
      // 4 or 2; for the colour it is 32 or 16.
      if ((changed & 14) == 0) {
         dirty = (restartComposer.L(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 112) == 0) {
         dirty |= restartComposer.k(containerColor) ? 32 : 16;
      }

      // When bit 4 of defaults is set, cornerRadius is not compared and dirty gets 384 directly.
      int radiusDefault = defaults & 4;
      if (radiusDefault != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= restartComposer.h(cornerRadius) ? 256 : 128;
      }

      int dirtyAll = dirty | 14380032;
      if ((234881024 & changed) == 0) {
         dirtyAll |= restartComposer.m(content) ? 67108864 : 33554432;
      }

      // The body is skipped only when the masked flags equal the fixed pattern and
      // restartComposer.u() is true. In that case restartComposer.x() is the only call before the
      // scope registration below.
      if ((191739611 & dirtyAll) == 38347922 && restartComposer.u()) {
         restartComposer.x();
      } else {
         restartComposer.q0();
         // When bit 1 of changed is set and restartComposer.c0() is false, the incoming radius and
         // elevation are kept. In every other case the assignments below apply.
         if ((changed & 1) != 0 && !restartComposer.c0()) {
            restartComposer.x();
         } else {
            // cornerRadius falls back to Dimens.dimen16_6 only when its default bit is set, while
            // elevation takes Dimens.dimen0_5 on this path whatever the caller passed.
            if (radiusDefault != 0) {
               cornerRadius = Dimens.dimen16_6;
            }

            elevation = Dimens.dimen0_5;
         }

         restartComposer.W();
         r0.e_2 shape = r0.f_2.a(cornerRadius);
         // Both colour arguments receive containerColor, so the container keeps one colour in
         // every state A0.s_2.a covers.
         A0.r_2 colors = A0.s_2.a(containerColor, containerColor, restartComposer, dirtyAll >> 3 & 14 | dirtyAll << 3 & 896, 10);
         // Each mask here is tested against 0, so every test is false and all six states get the
         // same elevation value.
         float defaultElevation = (0 & 1) != 0 ? C0.c_2.a : elevation;
         float pressedElevation = (0 & 2) != 0 ? C0.c_2.f : elevation;
         float focusedElevation = (0 & 4) != 0 ? C0.c_2.d : elevation;
         float hoveredElevation = (0 & 8) != 0 ? C0.c_2.e : elevation;
         float draggedElevation = (0 & 16) != 0 ? C0.c_2.c : elevation;
         float disabledElevation = (0 & 32) != 0 ? C0.c_2.b : elevation;
         // content reaches A0.B_2.c only through ContentLambda, which also captures dirtyAll.
         A0.B_2.c(modifier, shape, colors, new A0.v_2(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation), L0.d_2.b(restartComposer, 1541169401, new ContentLambda(content, dirtyAll)), restartComposer, dirtyAll & 14 | 24576);
      }

      D0.I0_2 scope = restartComposer.X();
      if (scope != null) {
         // The restart lambda gets cornerRadius and elevation as resolved above, together with the
         // original changed and defaults values.
         scope.d = new CardContentLambda(modifier, containerColor, cornerRadius, elevation, content, changed, defaults);
      }

   }
}
