/*
 * Item content for a lazy list: each index renders a DetailRow for the matching entry in
 * state.loadingState.items, with 10 dp top padding on the first row only and a click callback
 * bound to that index.
 */
package inventory.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.clicks.IndexedCallback
import app.inventory3.DetailRow

class SheetItemsLambda(
    val state: InventorySheetState,
    val onEvent: Function1<Int, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller did not report whether index changed, the composer is asked: 32 marks it
        // changed and 16 marks it unchanged.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The group is skipped only for an unchanged index (16) plus bit 128 with no force bit;
        // for example, dirty = 144 gives 144 and 0x91 = 144.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowItem = state.loadingState.items[index]
            composer.startReplaceGroup(524460521)
            // The click callback is rebuilt when index changed or onEvent is a different instance.
            val invalid = ((dirty and 0x70) == 32) or composer.changedInstance(onEvent)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                onClick = IndexedCallback(onEvent, index, 3)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            val topPadding = if (index == 0) 10.dp else 0.dp
            DetailRow(
                rowItem,
                onClick as Function0<Unit>,
                Modifier.padding(top = topPadding),
                composer,
                0,
                0,
            )
        }
    }
}
