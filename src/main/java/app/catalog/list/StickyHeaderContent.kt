/*
 * Draws the sticky header of one brand: a clickable row with a top offset and a background,
 * showing a selection icon chosen by brand.isSelected, the brand name prefixed with "Все " in a
 * 16-sized variant of the regular style, and a 25-sized brand image. The click handler is a
 * DelayedCallback built from the callback and brand index. It is remembered in the composer and
 * replaced only when either of those changes. The row node is created while inserting and reused
 * on recomposition.
 */
package app.catalog.list

import D0.x1_2
import D0.y1_2
import W0.I_2
import W0.c0_2
import android.content.Context
import app.style.TextStyles
import ui.bonus.adding.DelayedCallback
import extensions.ModifierExtensions
import g0.U_2
import l0.k0_2
import l0.n0_2
import app.core2.Q0_2
import s0.z_2
import x1.D_2

class StickyHeaderContent(
    @JvmField val onSelectionChange: (Int, Int) -> Unit,
    @JvmField val index: Int,
    @JvmField val brand: CatalogModelListUiState.Brand,
    @JvmField val context: Context
) : Function3<m0.e_2, D0.l_2, Int, Unit> {

    override fun invoke(scope: m0.e_2, composer: D0.l_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.x()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.a
            val background = androidx.compose.foundation.a_2.b(modifier, I_2.c, c0_2.a)
            val padding = 10f
            val topPadded = androidx.compose.foundation.layout.g_2.j(background, 0.0f, padding, 0.0f, 0.0f, 13)
            composer.M(-1175174963)
            val onSelectionChange = this.onSelectionChange
            val callbackChanged = composer.L(onSelectionChange)
            val index = this.index
            // The header has no item index, so only the callback and the brand index decide
            // whether the handler is rebuilt.
            val invalid = callbackChanged or composer.j(index)
            // Reuse the remembered click handler unless its inputs changed
            var remembered: Any? = composer.g()
            // The sentinel check also covers the first composition, when nothing has been
            // remembered yet.
            if (invalid || remembered === D0.l_2.a_2.a) {
                remembered = DelayedCallback(onSelectionChange, index, 5)
                composer.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.D()
            val rowModifier = androidx.compose.foundation.layout.g_2.g(
                ModifierExtensions.setDebounceClickable(topPadded, true, 0L, 0.0f, onClick, 14),
                20f, padding
            )
            val verticalAlignment = P0.b_2.a_2.k
            val measurePolicy = k0_2.b(l0.d_2.b, verticalAlignment, composer, 48)
            val compoundKeyHash = composer.F()
            val localMap = composer.A()
            val materialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            val nodeFactory = o1.g_2.a_2.b_5
            if (composer.w() == null) {
                x1_2.b()
            }
            composer.t()
            // A node is created with the factory only when the composer is inserting; otherwise
            // the existing one is updated.
            if (composer.o()) {
                composer.y(nodeFactory)
            } else {
                composer.B()
            }
            y1_2.I(composer, measurePolicy, o1.g_2.a_2.g_5)
            y1_2.I(composer, localMap, o1.g_2.a_2.f_4)
            val setCompoundKeyHash = o1.g_2.a_2.j
            // The compound key hash is written only on insert or when the stored value differs.
            if (composer.o() || composer.g() != compoundKeyHash) {
                A9.n_2.f(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            y1_2.I(composer, materialized, o1.g_2.a_2.d_4)
            val rowScope = n0_2.a
            val brand = this.brand
            // The icon reflects the whole-brand flag and not the per-item selection set, so a
            // partly selected brand shows the same icon as an unselected one.
            U_2.a(
                t1.b_2.a(if (brand.isSelected) 2131231371 else 2131231407, 0, composer),
                null, null, null, null, 0.0f, null, composer, 48, 124
            )
            val title = "Все ${brand.name}"
            // The style is a copy of TextStyles.regular. Only the size argument, 16 passed through
            // Q0_2.w, differs from the defaults.
            val textStyle = D_2.g(TextStyles.regular, 0L, Q0_2.w(16), null, 0L, null, 0, 0L, 16777213)
            z_2.b(
                title,
                androidx.compose.foundation.layout.g_2.h(rowScope.a(modifier, 1.0f, true), padding, 0.0f, 2),
                textStyle, null, 0, false, 0, 0, composer, 384, 504
            )
            // Both keys must be set on the builder before a() builds the request, because later
            // changes would not reach the built request.
            val imageRequest = C4.h_2.a_2(context)
            imageRequest.c = brand.iconCacheKey
            imageRequest.g = brand.imageKey
            s4.q_2.a(
                imageRequest.a(), androidx.compose.foundation.layout.i_2.i(modifier, 25f), null, null, composer, 432, 4088
            )
            // Closes the row that was opened above, after the icon, the title and the image have
            // been emitted into it.
            composer.J()
        }
    }
}
