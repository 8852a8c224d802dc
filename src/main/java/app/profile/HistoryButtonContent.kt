/*
 * Draws the inside of the history button as a full-width box. The box holds the label "История"
 * and an icon, both in one colour taken from `state.loading`. The icon tint is built as a platform
 * colour filter, with a different construction path below API 29.
 */
package app.profile

import D0.B0_2
import D0.x1_2
import D0.y1_2

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build

import l0.m0_2

import m1.L_2

import app.style.AppColors
import app.style.TextStyles as AppTypography

import uikit.AppImage

class HistoryButtonContent(val state: ProfileUiState) : Function3<m0_2, D0.l_2, Int, Unit> {
   public override operator fun invoke(rowScope: m0_2, composer: D0.l_2, changed: Int) {
      if ((changed and 17) != 16 || !composer.u()) {
         // While loading, the colour is `W0.I_2.c`. Otherwise it is `AppColors.text`. The label
         // and the icon tint both use this value, so they always match.
         val color: Long = if (state.loading) W0.I_2.c else AppColors.text

         val modifier = androidx.compose.ui.e_2.a_2.a
         val fillModifier = androidx.compose.foundation.layout.i_2.c(modifier, 1.0f)
         val measurePolicy: L_2 = l0.j_2.e(P0.b_2.a_2.a, false)
         val compositeKeyHash: Int = composer.F()
         val locals: B0_2 = composer.A()
         val materialized = androidx.compose.ui.c_2.c(composer, fillModifier)
         val nodeFactory = o1.g_2.a_2.b_5
         if (composer.w() == null) {
            x1_2.b()
         }

         composer.t()
         if (composer.o()) {
            composer.y(nodeFactory)
         } else {
            composer.B()
         }

         y1_2.I(composer, measurePolicy, o1.g_2.a_2.g_5)
         y1_2.I(composer, locals, o1.g_2.a_2.f_4)
         val setCompositeKeyHash = o1.g_2.a_2.j
         if (composer.o() || composer.g() != compositeKeyHash) {
            A9.n_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
         }

         y1_2.I(composer, materialized, o1.g_2.a_2.d_4)
         val boxScope = androidx.compose.foundation.layout.d_2.a
         val textStyle = x1.D_2.c(AppTypography.body, color, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
         // The label and icon are placed with different alignments, `a_2.e` and `a_2.f`. The label
         // gets 10 in the third padding slot.
         s0.z_2.b("История", androidx.compose.foundation.layout.g_2.j(boxScope.a(modifier, P0.b_2.a_2.e), 0.0f, 0.0f, 10f, 0.0f, 11), textStyle, null, 0, false, 0, 0, composer, 6, 504)

         val filter: ColorFilter
         // From API 29 the filter comes from `W0.A_2.a.a(color, 5)`. On older versions the colour
         // is converted to an Int for `PorterDuffColorFilter`, with the mode from `W0.m_2.b(5)`.
         if (Build.VERSION.SDK_INT >= 29) {
            filter = W0.A_2.a.a(color, 5)
         } else {
            val argb: Int = A.g_2.R(color)
            val mode: PorterDuff.Mode = W0.m_2.b(5)
            filter = PorterDuffColorFilter(argb, mode)
         }

         // The same colour and the same 5 are passed again alongside the filter, so the tint's
         // stored values agree with the filter built above.
         val tint = W0.z_2(color, 5, filter)
         AppImage.render(2131231092, boxScope.a(modifier, P0.b_2.a_2.f), null, tint, null, composer, 6, 20)
         composer.J()
      } else {
         composer.x()
      }
   }
}
