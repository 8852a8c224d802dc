/*
 * Returns a composable lambda for a column that shows a label, a numeric sum input and, when the
 * state has preset sums, a row of pill-shaped chips. All content is read from SendBonusUIState.
 * Typed edits leave through onSelect, and a tapped chip reports its index through childComposable.
 * Highlighting follows state.sumIndex alone, not the tap itself. The negation of state.loading is
 * passed to the field and gates chip clicks, so no chip can be tapped while loading. The
 * keyboard's Done action clears focus through the given FocusManager.
 */
package app.bonus2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.clickableItem
import app.common.fieldPadding
import app.common.labelPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.InputField

/**
 * Card content for entering the transfer sum: a title, the sum field and,
 * when the state offers them, a row of quick sum choices.
 */
fun defaultCardContent(
    state: SendBonusUIState,
    controller: FocusManager,
    onSelect: (TextFieldValue) -> Unit,
    childComposable: (Int) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    BasicText(
        text = "Сумма перевода",
        modifier = Modifier.labelPadding(0.dp),
        style = TextStyles.body
    )
    val data = state.sum
    val changed = !state.loading

    InputField(
        data,
        onSelect,
        Modifier.fieldPadding(15.dp).fillMaxWidth(),
        state.sumHint,
        state.sumHint,
        IconComposables.ICON_CONTENT,
        changed,
        state.showSumError,
        0,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        KeyboardActions(onDone = { controller.clearFocus() })
    )

    if (state.sumList.isNotEmpty()) {
        // The row, with its 20dp bottom padding, exists only when sumList has entries; an empty
        // list leaves just the label and the field.
        Row(
            modifier = Modifier.padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A chip is highlighted only when its index equals sumIndex, so an out-of-range index
            // such as -1 highlights none.
            state.sumList.forEachIndexed { index, sum ->
                val selected = index == state.sumIndex
                // The outer padding comes before the clip, so the gaps stay outside the pill: with
                // three chips the first gets 20dp at its start, and the end gaps are 10, 10 and
                // 20dp. The background and the inner 15×7dp padding come after the clip, so the
                // colour fills the rounded shape.
                BasicText(
                    text = sum,
                    modifier = Modifier
                        .padding(
                            start = if (index == 0) 20.dp else 0.dp,
                            end = if (index == state.sumList.size - 1) 20.dp else 10.dp,
                        )
                        .clip(RoundedCornerShape(100))
                        .clickableItem(
                            enabled = changed,
                            onClick = { childComposable(index) }
                        )
                        .background(if (selected) AppColors.accent else AppColors.surface)
                        .padding(horizontal = 15.dp, vertical = 7.dp),
                    style = TextStyles.label.copy(
                        color = if (selected) Color.White else Color.Black,
                        fontSize = 14.sp
                    )
                )
            }
        }
    }
}
