package inventory.sheet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import feedback.FlagAction

class SheetTabContent(
    val state: InventorySheetState,
    val onDismiss: Function0<Unit>,
    val isOpenState: MutableState<Boolean>,
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // An out-of-range index, such as -1 for no selection, yields null and shows the "all
        // employees" row.
        val employee = state.dropDownItems.getOrNull(index)
        val modifier = Modifier
        if (employee == null) {
            composer.startReplaceGroup(-657004183)
            // The row is not clickable while users are loading.
            val clickable = modifier.clickableWithAlpha(!state.userLoading, onDismiss)
            IconLabelService.IconLabel(
                "Все сотрудники",
                clickable.padding(start = 10.dp, top = 9.dp, bottom = 9.dp),
                null,
                L0.d_2.c(-1661737034, LoadingIndicatorLambda(state), composer),
                composer,
                3078,
                4,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1108930596)
            composer.startReplaceGroup(-656952528)
            // The click action is created once for this slot and reused on every recomposition.
            var onClick = composer.rememberedValue()
            if (onClick == Composer.Empty) {
                onClick = FlagAction(isOpenState, 2)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            val clickable = modifier.clickableWithAlpha(true, onClick as Function0<Unit>)
            val padded = clickable.padding(start = 10.dp, top = 9.dp, bottom = 9.dp)
            val avatar = employee.avatar
            IconLabelService.IconLabel(employee.name, padded, avatar, null, composer, 0, 8)
            composer.endReplaceGroup()
        }
    }
}
