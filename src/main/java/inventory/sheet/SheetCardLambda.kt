/*
 * Content of the inventory sheet card: a RatioBar built from the progress model's current and
 * total values, followed by a DropdownMenu over state.dropDownItems. One remembered
 * MutableState<Boolean> serves as the menu's open flag and is captured by the DismissSheetEffect,
 * the header, the dismiss-request toggle and the item-click action, so they all read and write the
 * same value. Each callback is remembered and is rebuilt only when an instance it captures
 * changes.
 */
package inventory.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.common.dropdownStyle
import app.common.padded
import app.selection.SelectAction
import app.toggles.StateToggle
import app.ui3.RatioBar
import app.inventory3.DropdownMenu
import inventory.header.HeaderContent
import kotlinx.coroutines.CoroutineScope

class SheetCardLambda(
    val state: InventorySheetState,
    val onOpenMenu: Function0<Unit>,
    val onDismiss: Function0<Unit>,
    val onChangeTab: Function1<Int, Unit>,
    val onDismissMenu: Function0<Unit>,
) : Function3<l0.t_2, Composer, Int, Unit> {
    override fun invoke(
        p1: l0.t_2,
        composer: Composer,
        changed: Int,
    ) {
        // The group is skipped when the flags carry no forced recomposition and the composer
        // allows skipping; for example, changed = 16 gives 16 and 0x11 = 16.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val progress = state.progressModel
            val current = progress.current
            val modifier = Modifier
            RatioBar(current, progress.total, modifier.padded(15), composer, 0)
            composer.startReplaceGroup(-228841041)
            // This value is remembered with no key, so the open flag is created once on first
            // composition and kept for the life of this group.
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered == empty) {
                remembered = B4.e_2.K(false, D0.x1_2.b)
                composer.updateRememberedValue(remembered)
            }
            val isOpenState = remembered as MutableState<Boolean>
            composer.endReplaceGroup()
            val forceDropDown = state.forceDropDown
            composer.startReplaceGroup(-228836206)
            // The effect is rebuilt whenever either the state or the onOpenMenu instance changes,
            // so it always captures the current ones.
            val invalid = composer.changedInstance(state) or composer.changedInstance(onOpenMenu)
            var effect = composer.rememberedValue()
            if (invalid || effect == empty) {
                effect = DismissSheetEffect(state, isOpenState, onOpenMenu)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            D0.T_2.e(composer, forceDropDown, effect as suspend CoroutineScope.() -> Unit)
            val itemCount = state.dropDownItems.size
            val dropdownModifier = modifier.dropdownStyle(0)
            val selectedIndex = state.selectedIndex
            // A selectedIndex of -1 means nothing is selected: no reset callback is passed and
            // hasSelection is false. Any other index, for example 0, passes onDismiss as the
            // reset.
            val onReset = if (selectedIndex == -1) null else onDismiss
            val hasSelection = selectedIndex != -1
            // The menu is disabled while the user list is loading.
            val enabled = !state.userLoading
            val header = L0.d_2.c(133001625, HeaderContent(state, onDismissMenu, isOpenState, 1), composer)
            val item = L0.d_2.c(103083841, TabItemLambda(state), composer)
            composer.startReplaceGroup(-228794545)
            var onDismissRequest = composer.rememberedValue()
            if (onDismissRequest == empty) {
                onDismissRequest = StateToggle(isOpenState, 3)
                composer.updateRememberedValue(onDismissRequest)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-228824414)
            val callbackChanged = composer.changedInstance(onChangeTab)
            var onItemClick = composer.rememberedValue()
            // The click action is recreated when onChangeTab changes, so item clicks reach the
            // latest tab callback.
            if (callbackChanged || onItemClick == empty) {
                onItemClick = SelectAction(2, isOpenState, onChangeTab)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceGroup()
            DropdownMenu(
                itemCount,
                hasSelection,
                header,
                item,
                onDismissRequest as Function0<Unit>,
                isOpenState,
                onItemClick as Function1<Int, Unit>,
                dropdownModifier,
                onReset,
                enabled,
                composer,
                224640,
            )
        }
    }
}
