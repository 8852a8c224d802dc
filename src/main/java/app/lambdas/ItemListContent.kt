/*
 * Renders the promotion items list when state has any types, and nothing when types is empty. A
 * callback object built from owner is reused across recompositions until owner changes. It is
 * applied to the modifier, while selectedTypeIndex, types and onItemClick go to
 * PromotionItemsList.
 */
package app.lambdas

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.ModifierExtensionsKt
import app.ui3.DragScrollConnection

class ItemListContent(
    val state: PromotionListUIState,
    val owner: DragScrollConnection,
    val onItemClick: (Int) -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 3) == 2 && p1.u()) { p1.x(); return }
        val promo_ = state
        if (promo_.types.isNotEmpty()) {
            val mod_ = Modifier
            p1.M(1436007441)
            val evt_ = owner
            val changed_ = p1.m(evt_)
            var next_ = p1.g()
            // Remembered per owner
            if (changed_ || next_ == Composer.Empty) {
                // A new SheetDialogFragment is built only when owner differs from the last one
                // seen or nothing was stored yet.
                next_ = SheetDialogFragment(evt_, 0)
                p1.E(next_)
            }
            p1.D()
            // The stored object is cast to an Int callback and passed with the modifier to f_2.a.
            val block_ = androidx.compose.foundation.layout.f_2.a(mod_, next_ as Function1<Int, Unit>)
            PromotionItemsList(
                promo_.selectedTypeIndex,
                48,
                p1,
                PaddingKt.j(ModifierExtensionsKt.applyStyle(SizeKt.c(block_, 1.0f), 0.0f, 3), 0.0f, 0.0f, 0.0f, 5, 7),
                promo_.types,
                onItemClick,
            )
        }
    }
}
