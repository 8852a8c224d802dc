/*
 * Renders a horizontally scrolling row of selectable chips, one per CatalogFilterModel, and
 * reports each tap as the item's list index through FilterClickListener. A chip's checked look
 * follows item.selected.value, which this code only reads, so selection changes must be written to
 * that state by whoever handles the click.
 */
package catalog

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.ui3.CheckBoxColors
import app.ui3.SelectableTitleButton
import filters.FilterClickListener

@Composable
fun FilterList(
    items: ArrayList<CatalogFilterModel>,
    onItemClick: FilterClickListener,
    modifier: Modifier,
) {
    // The scroll state is remembered here, so the scroll position survives recomposition.
    Row(
        modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Edge chips get 20dp at the row's ends and chips are 10dp apart: with three items the
        // start paddings are 20, 10, 10 and the end paddings 0, 0, 20. Each click lambda is
        // remembered per index and listener, so chips are not handed a new lambda on every
        // recomposition.
        items.forEachIndexed { i, item ->
            SelectableTitleButton(
                item.title,
                onClick = remember(i, onItemClick) { { onItemClick(i) } },
                Modifier.padding(
                    start = if (i == 0) 20.dp else 10.dp,
                    end = if (i == items.size - 1) 20.dp else 0.dp,
                ),
                item.selected.value,
                colors = CheckBoxColors(
                    item.color,
                    Color.White,
                    Color.White,
                    item.color,
                    AppColors.chipColor,
                    Color.White,
                    item.color,
                    item.color,
                    item.color
                )
            )
        }
    }
}
