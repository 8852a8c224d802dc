/*
 * Builds the period card's column content: a heading, an error notice when periods is empty, then
 * one clickable row per period, followed by a 15 dp spacer. Each row shows a radio icon, the
 * period's title and its description in the secondary text color. Selection is not held here. A
 * row's icon comes from comparing its index with state.selectedPeriod, and a tap reports the index
 * through onSelected. All rows are disabled while state.loading is true.
 */
package app.ui.parking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.client.showIconLabel
import app.common.clickableRipple
import app.common.topPadding
import app.lambda.ComposerUtils
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon

// Card content with one radio row per period
fun periodPickerLambda(
    periods: List<EmployeeParkingPeriodUiState.Period>,
    state: EmployeeParkingPeriodUiState,
    onSelected: (Int) -> Unit
): @Composable ColumnScope.() -> Unit = {
    BasicText(text = "Выберите период", modifier = Modifier.topPadding(5f), style = TextStyles.body)

    if (periods.isEmpty()) {
        // The notice does not stop the loop below, which draws no rows for an empty list.
        val modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 5.dp)
        showIconLabel(modifier, "Ошибка в периодах, начните заново.")
    }
    periods.forEachIndexed { index, period ->
        val enabled = !state.loading
        // Keeps one click lambda per row, keyed on onSelected and index, so recomposition reuses
        // it until either changes. Tapping the row at index 2 calls onSelected(2).
        val indexCallback = remember(onSelected, index) { { onSelected(index) } }

        // The ripple click comes before the padding, so the whole padded row responds to taps, not
        // just its content.
        val modifier = Modifier
            .clickableRipple(enabled, onClick = indexCallback)
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .fillMaxWidth()
        // The icon and the text column overlap in a center-start Box, and the column's 32 dp start
        // padding keeps the text clear of the icon. Only the row whose index equals
        // state.selectedPeriod gets rbs. Every other row gets rb, so at most one row is marked.
        Box(modifier, contentAlignment = Alignment.CenterStart, content = {
            val icon = if (index == state.selectedPeriod) {
                R.drawable.rbs
            } else {
                R.drawable.rb
            }
            LabeledIcon(icon)

            val modifier = Modifier
                .padding(start = 32.dp)
            Column(modifier, content = {
                val textStyle = TextStyles.labelStyle
                BasicText(text = period.title, style = textStyle)
                val textStyle2 = TextStyles.labelStyle
                    .copy(color = AppColors.secondaryText)
                BasicText(
                    text = period.description,
                    modifier = Modifier.padding(top = 5.dp),
                    style = textStyle2
                )
            })
        })
    }

    val modifier = Modifier
        .height(15.dp)
    ComposerUtils.spacer(modifier)
}
