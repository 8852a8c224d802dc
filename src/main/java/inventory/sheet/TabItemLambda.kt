/*
 * Dropdown item body: it looks up the employee at index in state.dropDownItems and passes name,
 * avatar and a TabLabelLambda for that employee to IconLabel.
 */
package inventory.sheet

import androidx.compose.runtime.Composer

class TabItemLambda(
    val state: InventorySheetState,
) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // An unknown index state is resolved by the composer, giving 4 for changed and 2 for
        // unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(index)) 4 else 2)
        }
        // The group is skipped for an unchanged index with bit 16 set and no force bit, such as
        // dirty = 18.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val employee = state.dropDownItems[index]
            val name = employee.name
            val trailing = L0.d_2.c(2090436684, TabLabelLambda(employee), composer)
            IconLabelService.IconLabel(name, null, employee.avatar, trailing, composer, 3072, 2)
        }
    }
}
