/*
 * Renders, inside a column, an "available time" heading, then one row of time-slot chips for each
 * group in the model, and a bottom spacer. A chip is marked selected when its row index and
 * position in the row equal the model's selected pair. Each chip receives a remembered action
 * built from onItemSelected and those two indices.
 */
package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.common.topPadding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText

/**
 * spacing sets each chip's width, not the gap between chips; that gap comes from the 7.5 dp
 * padding on every side of each chip.
 */
class GroupedListCard(
    val groups: AvailableTimeModel,
    val spacing: Dp,
    val onItemSelected: (Int, Int) -> Unit
) {
    /**
     * This is an extension on ColumnScope, so it must be called from a Column's content, where the
     * rows stack vertically.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        BasicText(
            "Доступное время",
            Modifier.topPadding(12.5.dp),
            TextStyles.body
        )
        // slots is a list of lists: the outer index picks the row and the inner index picks the
        // chip within it.
        groups.slots
            .forEachIndexed { index, itemList ->
                Row(
                    Modifier
                        .padding(horizontal = 12.5.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    itemList.forEachIndexed { index2, s ->
                        TimeSlotChip(
                            Modifier
                                .padding(7.5.dp)
                                .width(
                                    spacing
                                ),
                            s,
                            remember(
                                onItemSelected,
                                index,
                                index2
                            ) {
                                // Keyed on the listener and both indices, so a chip keeps the same
                                // action across recompositions until one of them changes. For
                                // example, chip (1, 2) gets an action holding 1 and 2.
                                PairInvokeAction(
                                    onItemSelected,
                                    index,
                                    index2
                                )
                            },
                            groups.selected ==
                                    Pair(
                                        index,
                                        index2
                                    )
                        )
                    }
                }
            }
        // This bottom gap of 12.5 dp matches the heading's top padding.
        Spacer(
            Modifier
                .height(12.5.dp)
        )
    }
}
