/*
 * Renders one row of the inventory items list. p2 is an index into state.loadingState.items, and
 * the item at that index is shown as a DetailRow whose click action carries the same index to
 * onItemClick.
 */
package app.inventory2

import app.gallery.DelegateAction
import app.inventory3.DetailRow
import app.inventory3.InventorySheetItem
import m0.e_2
import m9.E_2
import z9.a_2
import z9.l_2
import z9.r_2

class CardItemsListContent(
    private val state: InventoryUiState,
    private val onItemClick: l_2<Int, E_2>
) : r_2<e_2, Int, D0.l_2, Int, E_2> {

    override fun d(p1: e_2, p2: Int, p3: D0.l_2, p4: Int): E_2 {
        var changed = p4
        // When the 0x30 bits are unset, they are filled from p3.j(p2): 32 if it returns true and
        // 16 if it returns false. For example, p4 = 0 becomes 32 or 16.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (p3.j(p2)) 32 else 16)
        }
        if ((changed and 0x91) == 144 && p3.u()) {
            p3.x()
        } else {
            val item: InventorySheetItem = state.loadingState.items[p2]

            p3.M(-1738360783)
            val callback = onItemClick
            // Recreate the click action when the index or the callback changed
            val invalid = ((changed and 0x70) == 32) or p3.L(callback)
            // The stored action is reused unless invalid is set or p3.g() returns D0.l_2.a_2.a; in
            // those cases a DelegateAction for this index is built and stored with p3.E.
            var remembered = p3.g()
            if (invalid || remembered === D0.l_2.a_2.a) {
                remembered = DelegateAction(callback, p2, 2)
                p3.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as a_2<E_2>
            p3.D()

            DetailRow(item, onClick, null, p3, 0, 4)
        }
        return E_2.a
    }
}
