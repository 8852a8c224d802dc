/*
 * Draws one item row of a brand inside a lazy list: a clickable row with a selection icon and the
 * item title, plus a separator under the brand's last item unless that brand is the last in the
 * state. The click handler is remembered in the composer and rebuilt only when the item index, the
 * brand index or the callback changes. The row node is created when the composer is inserting and
 * reused otherwise.
 */
package app.catalog.list

import D0.x1_2
import D0.y1_2
import W0.c0_2
import app.style.AppColors
import app.style.TextStyles
import extensions.ModifierExtensions
import g0.U_2
import l0.k0_2
import l0.n0_2
import s0.z_2

class ItemContent(
    @JvmField val brand: CatalogModelListUiState.Brand,
    @JvmField val onSelectionChange: (Int, Int) -> Unit,
    @JvmField val index: Int,
    @JvmField val state: CatalogModelListUiState
) : z9.r_2<m0.e_2, Int, D0.l_2, Int, Unit> {

    override fun d(scope: m0.e_2, itemIndex: Int, composer: D0.l_2, changed: Int) {
        var dirty = changed
        // When the caller gives no change information for itemIndex, it is worked out here: 32 if
        // the value differs from the recorded one, otherwise 16.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.j(itemIndex)) 32 else 16)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty and 0x91) == 144 && composer.u()) {
            composer.x()
        } else {
            val brand = this.brand
            val items = brand.items
            val item = items[itemIndex]
            val modifier = androidx.compose.ui.e_2.a_2.a
            composer.M(-1175088243)
            val onSelectionChange = this.onSelectionChange
            val callbackChanged = composer.L(onSelectionChange)
            val index = this.index
            // The handler must be rebuilt if the item index, the brand index or the callback
            // differs from last time. Otherwise it would report clicks for a stale position.
            val invalid = ((dirty and 0x70) == 32) or (callbackChanged or composer.j(index))
            // Reuse the remembered click handler unless its inputs changed
            var remembered: Any? = composer.g()
            // The sentinel check also covers the first composition, when no value has been stored
            // yet.
            if (invalid || remembered === D0.l_2.a_2.a) {
                remembered = ItemClickAction(onSelectionChange, index, itemIndex)
                composer.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.D()
            val clickable = ModifierExtensions.setDebounceClickable(modifier, true, 0L, 0.0f, onClick, 14)
            val padding = 10f
            val sidePadding = 20f
            val rowModifier = androidx.compose.foundation.layout.g_2.i(clickable, 50f, padding, sidePadding, padding)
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
            // A node is created with the factory only while inserting. On recomposition the
            // existing node is reused.
            if (composer.o()) {
                composer.y(nodeFactory)
            } else {
                composer.B()
            }
            y1_2.I(composer, measurePolicy, o1.g_2.a_2.g_5)
            y1_2.I(composer, localMap, o1.g_2.a_2.f_4)
            val setCompoundKeyHash = o1.g_2.a_2.j
            // The compound key hash is written only on insert or when it differs from the stored
            // value, which avoids redundant updates.
            if (composer.o() || composer.g() != compoundKeyHash) {
                A9.n_2.f(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            y1_2.I(composer, materialized, o1.g_2.a_2.d_4)
            val rowScope = n0_2.a
            // The icon resource depends only on whether this item's index is in the brand's
            // selection set.
            U_2.a(
                t1.b_2.a(if (brand.selection.contains(itemIndex)) 2131231371 else 2131231407, 0, composer),
                null, null, null, null, 0.0f, null, composer, 48, 124
            )
            val title = item.title
            val textStyle = TextStyles.medium
            z_2.b(
                title,
                androidx.compose.foundation.layout.g_2.h(rowScope.a(modifier, 1.0f, true), padding, 0.0f, 2),
                textStyle, null, 0, false, 0, 0, composer, 384, 504
            )
            // Ends the row. The separator below is emitted outside it, so it appears under the row
            // and not beside it.
            composer.J()
            // Separator after the last item of every brand except the last one
            if (index != state.items.size - 1 && itemIndex == items.size - 1) {
                B4.e_2.i(
                    composer,
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.i_2.c(
                            androidx.compose.foundation.layout.i_2.d(
                                androidx.compose.foundation.layout.g_2.i(modifier, sidePadding, padding, sidePadding, padding),
                                2f
                            ),
                            1.0f
                        ),
                        AppColors.grayBg,
                        c0_2.a
                    )
                )
            }
        }
    }
}
