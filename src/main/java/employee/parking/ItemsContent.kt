/*
 * Renders one item card of the parking list for an animated-content target index and gives the
 * card two click callbacks bound to that index. The changed bits for targetState decide whether
 * the body can be skipped. Each callback is kept in the composer's remembered slot, so it is
 * rebuilt only when its action reference or the index changes and otherwise keeps the same
 * identity across recompositions.
 */
package employee.parking

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import m0.e_2

class ItemsContent(val model: EmployeeParkingListUIState, val onFirstAction: (Int) -> Unit, val onSecondAction: (Int) -> Unit) : Function4<e_2, Int, Composer, Int, Unit> {
    override fun invoke(animatedContentScope: e_2, targetState: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller passed no change bits for targetState, the composer compares it with the
        // last value and records 32 if it differs or 16 if it is the same.
        if ((dirty and 48) == 0) {
            dirty = dirty or if (composer.changed(targetState)) 32 else 16
        }

        // The body is skipped only when these masked bits equal 144 and the composer is skipping.
        if ((dirty and 145) != 144 || !composer.skipping) {
            // targetState is used directly as a list index, so a target outside the items list
            // throws.
            val item = this.model.data.items[targetState]
            // Remembered click callbacks, recreated when the action or the index changes.
            composer.M(1421530237)
            val onFirst = this.onFirstAction
            // A 32 in the targetState bits means the index changed, which forces a new lambda
            // capturing the new index.
            val firstChanged = composer.L(onFirst) or ((dirty and 112) == 32)
            var firstClick = composer.rememberedValue()
            if (firstChanged || firstClick === Composer.Empty) {
                firstClick = { onFirst(targetState) }
                composer.updateRememberedValue(firstClick)
            }
            composer.D()
            composer.M(1421534627)
            val onSecond = this.onSecondAction
            val secondChanged = composer.L(onSecond) or ((dirty and 112) == 32)
            var secondClick = composer.rememberedValue()
            if (secondChanged || secondClick === Composer.Empty) {
                secondClick = { onSecond(targetState) }
                composer.updateRememberedValue(secondClick)
            }
            composer.D()
            @Suppress("UNCHECKED_CAST")
            showItemCard(item, firstClick as () -> Unit, secondClick as () -> Unit, Modifier.padding(horizontal = 20.dp, vertical = 10.dp), composer, 3072)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
