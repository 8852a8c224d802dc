/*
 * Draws one chip per string in chip.places inside a flow row and reports taps as
 * onSelect(selectedIndex, position). A chip is selected when state.data.selectedItem equals
 * (selectedIndex, its position), so the pair names both the list and the chip. Selected chips show
 * white text on the accent fill, and the others show black text inside a border. state.data must
 * be non-null, because it is read with !!.
 */
package app.contract.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.clickableRipple
import app.contract.ui.EmployeeParkingPlaceUIState.Data.Rate as RateInfo
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners

class ChipList(
    private val chip: RateInfo,
    private val state: EmployeeParkingPlaceUiState,
    private val onSelect: (Int, Int) -> Unit,
    private val selectedIndex: Int,
    private val spacing: Float,
) {
    @Composable
    fun invoke(p1: FlowRowScope) {
        var i = 0
        for (e in chip.places) {
            // Positions count from 0 in iteration order. For example, with selectedItem (2, 1) and
            // selectedIndex 2, only the second chip is selected.
            val index = i++
            val isSelected = state.data!!.selectedItem?.let { item ->
                item.first == selectedIndex && item.second == index
            } ?: false
            val style = if (isSelected) TextStyles.labelStyle.copy(
                color = Color.White,
                textAlign = TextAlign.Center
            ) else TextStyles.labelStyle.copy(
                color = Color.Black,
                textAlign = TextAlign.Center
            )
            // The 5 dp side and 15 dp top spacing come before clip, so only the chip body inside
            // that spacing gets the rounded corners.
            val modifier = Modifier.padding(
                start = 5.dp,
                top = 15.dp,
                end = 5.dp,
            ).clip(Corners.cornerSmall)
            // Clicks are disabled while loading and on the chip that is already selected. The
            // click lambda is remembered per (onSelect, selectedIndex, index), so recomposition
            // reuses it unless one of those changes. The vertical padding sits inside the fill or
            // border, and every chip gets the same width of spacing dp.
            BasicText(
                text = e,
                modifier = modifier
                    .clickableRipple(enabled = state.loading.not() && isSelected.not(),
                        onClick = remember(onSelect, selectedIndex, index) {
                            { onSelect(selectedIndex, index) }
                        })
                    .then(
                        if (isSelected) Modifier.background(
                            AppColors.accent,
                            Corners.cornerSmall,
                        ) else Modifier.border(
                            1.dp,
                            AppColors.border,
                            Corners.cornerSmall,
                        )
                    )
                    .padding(
                        vertical = 11.dp,
                    )
                    .width(spacing.dp),
                style = style
            )
        }
    }

}
