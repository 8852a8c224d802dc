/*
 * Wraps an OptionCard in a DefaultCard for one option of an indexed list. A row counts as selected
 * only when its index equals selectedIndex, so a value that matches no row leaves every row
 * unselected.
 */
package app.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors as Colors

class OptionListItem(val selectedIndex: Int, val onSelect: (Int) -> Unit) {
    @Composable
    operator fun invoke(p1: Int, p2: PromotionListUiState.Option) {
        val index = p1
        val type = p2
        var selected = index == selectedIndex
        DefaultCard(
            modifier = Modifier.padding(
                start = 5.dp,
                top = 20.dp,
                end = 5.dp
            ),
            shapeSize = 5f,
            containerColor = if (selected) Colors.accent else Colors.neutral,
            content = { OptionCard(
                onSelect,
                index,
                selected,
                type
            )(this) }
        )
    }

}
